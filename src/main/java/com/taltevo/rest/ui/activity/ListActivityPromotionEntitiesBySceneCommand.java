package com.taltevo.rest.ui.activity;

public class ListActivityPromotionEntitiesBySceneCommand {
}
