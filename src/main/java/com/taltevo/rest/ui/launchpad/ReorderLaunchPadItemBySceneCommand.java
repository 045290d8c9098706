package com.taltevo.rest.ui.launchpad;

public class ReorderLaunchPadItemBySceneCommand {
}
