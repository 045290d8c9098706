package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

public class LaunchPadCategory {

    public String name;
    public List<LaunchPadApp> launchPadApps;
    public String IconUrl;

    public String getIconUrl() {
        return IconUrl;
    }

    public List<LaunchPadApp> getLaunchPadApps() {
        return launchPadApps;
    }

    public String getName() {
        return name;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setLaunchPadApps(List<LaunchPadApp> launchPadApps) {
        this.launchPadApps = launchPadApps;
    }

    public void setName(String name) {
        this.name = name;
    }
}
