/*
 * Holds the filter for listing business users: a required user id plus optional lists of three
 * kinds of tag and of user type codes, on top of the inherited base command fields. toString
 * renders the command as JSON through StringHelper.
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListBusinessUsersCommand extends BizSystemBaseCommand {

    /**
     * Enforced only when a validator checks the command; the setter still accepts null.
     */
    @NotNull
    private String bizUserId;

    /**
     * ItemType records String as the element class for each list, since Java generics do not keep
     * it at runtime.
     */
    @ItemType(String.class)
    private List<String> tag1s;

    @ItemType(String.class)
    private List<String> tag2s;

    @ItemType(String.class)
    private List<String> tag3s;

    /**
     * Holds raw integer codes, not UserType constants.
     */
    @ItemType(Integer.class)
    private List<Integer> userTypes;

	public String getBizUserId() {
		return bizUserId;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

	public List<String> getTag1s() {
		return tag1s;
	}

	public void setTag1s(List<String> tag1s) {
		this.tag1s = tag1s;
	}

	public List<String> getTag2s() {
		return tag2s;
	}

	public void setTag2s(List<String> tag2s) {
		this.tag2s = tag2s;
	}

	public List<String> getTag3s() {
		return tag3s;
	}

	public void setTag3s(List<String> tag3s) {
		this.tag3s = tag3s;
	}

	public List<Integer> getUserTypes() {
		return userTypes;
	}

	public void setUserTypes(List<Integer> userTypes) {
		this.userTypes = userTypes;
	}

    /**
     * Prints the command as the JSON string that StringHelper produces.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
