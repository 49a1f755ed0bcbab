// Stand-in for the game engine runner's bridge, which hosts the service.
package com.yoyogames.runner;

import android.content.Context;

public class RunnerJNILib {

    // The runner sets it to its activity.
    public static Context ms_context;
}
