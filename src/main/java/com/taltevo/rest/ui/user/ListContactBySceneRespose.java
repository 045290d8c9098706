/*
 * Holds a list of SceneContactDTO entries, stored and returned by reference.
 */
package com.taltevo.rest.ui.user;

import java.util.List;

public class ListContactBySceneRespose {
    public List<SceneContactDTO> contacts;

    public List<SceneContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<SceneContactDTO> contacts) {
        this.contacts = contacts;
    }
}
