/*
 * Wraps launchpad item DTOs from the server together with the NavItem display data built from each
 * one. The list form skips null entries and returns null for a null list. Each item gets its
 * height-to-width ratio from pxw and pxh values in its icon URL and a background colour index from
 * its bgcolor or id. A missing scale type becomes NONE, and the delete and edit flags are true
 * only when present and equal to YES.
 */
package com.taltevo.android.modual.launchpad.modual;

import com.taltevo.android.R;
import com.taltevo.android.modual.launchpad.LaunchPadConstant;
import com.taltevo.android.modual.launchpad.navigator.NavItem;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.DeleteFlagType;
import com.taltevo.rest.launchpad.EditFlagType;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.launchpad.ScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LaunchpadItem {
    /**
     * Shared by every wrap call; it is used only when a DTO has neither a positive bgcolor nor a
     * positive id.
     */
    private static Random mRandom = new Random();
    public NavItem navItem;
    public LaunchPadItemDTO launchPadItemDTO;

    public static LaunchpadItem wrap(LaunchPadItemDTO t) {
        LaunchpadItem item = new LaunchpadItem();
        item.launchPadItemDTO = t;
        NavItem navItem = new NavItem(
                t.getItemWidth(),
                getHeightWidthScale(t.getIconUrl()),
                R.mipmap.ic_launcher,
                t.getIconUrl(),
                generateBgColor(t),
                t.getItemLabel(),
                t.getScaleType()==null?ScaleType.NONE.getCode():t.getScaleType(),
                t.getDeleteFlag()!=null && t.getDeleteFlag() == DeleteFlagType.YES.getCode(),
                t.getEditFlag()!=null && t.getEditFlag() == EditFlagType.YES.getCode()
        );
        item.navItem = navItem;
        return item;
    }

    public static List<LaunchpadItem> wrap(List<LaunchPadItemDTO> t) {
        if(t == null) return null;
        List<LaunchpadItem> items = new ArrayList<LaunchpadItem>();
        for(LaunchPadItemDTO dto : t) {
            if(dto == null) continue;
            items.add(wrap(dto));
        }
        return items;
    }

    /**
     * Returns an index into BACKGROUND_COLOR_METRO, not a colour resource. A positive bgcolor is
     * taken as 1-based, so bgcolor 12 gives 11 % 10 = 1; otherwise a positive id gives id % 10,
     * e.g. 23 gives 3; otherwise the pick is random and can differ on each wrap.
     */
    private static int generateBgColor(LaunchPadItemDTO dto) {
        if(dto != null) {
            if(dto.getBgcolor() != null && dto.getBgcolor() > 0) {
                return (dto.getBgcolor() - 1) % LaunchPadConstant.BACKGROUND_COLOR_METRO.length;
            }
            if(dto.getId() != null && dto.getId() > 0) {
                return (int)(dto.getId() % LaunchPadConstant.BACKGROUND_COLOR_METRO.length);
            }
        }
        return mRandom.nextInt(LaunchPadConstant.BACKGROUND_COLOR_METRO.length);
    }

    /**
     * Yields height divided by width, e.g. "&pxw=200&pxh=100" gives 0.5, and defaults to 1 when
     * the URL is empty or has no match.
     */
    public static double getHeightWidthScale(String url) {
        double heightWidthScale = 1;
        if(!Utils.isNullString(url)) {
            // Because \d* also matches no digits, "&pxw=&pxh=5" matches, parseDouble throws on the
            // empty text, and the ratio stays 1.
            Pattern pattern = Pattern.compile("&pxw=(\\d*)&pxh=(\\d*)");
            Matcher matcher = pattern.matcher(url);
            if(matcher.find()) {
                String w = matcher.group(1);
                String h = matcher.group(2);
                try {
                    double wi = Double.parseDouble(w);
                    double hi = Double.parseDouble(h);
                    // A zero dimension is read as 1 so the division never yields infinity or NaN.
                    if(wi == 0) {
                        wi = 1;
                    }
                    if(hi == 0) {
                        hi = 1;
                    }
                    heightWidthScale = hi / wi;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
        return heightWidthScale;
    }
}
