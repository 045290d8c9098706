package com.taltevo.rest.amalgamation;

/**
 * Data of a integrate user current scene.
 */
public class IntegrateUserCurrentSceneDTO {
}
