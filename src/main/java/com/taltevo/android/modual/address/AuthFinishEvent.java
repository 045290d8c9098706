package com.taltevo.android.modual.address;

/**
 * eventbus跨界面结束认证流程
 */
public class AuthFinishEvent {}
