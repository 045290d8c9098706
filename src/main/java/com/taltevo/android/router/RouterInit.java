/*
 * Static entry point that runs the application's route mapping; holds no state.
 */
package com.taltevo.android.router;

public final class RouterInit {

    public static final void init(){
        RouterMapping_application.map();
    }


}
