// Stand-in for Unity's UnityPlayerActivity (the engine is not rebuilt): a plain Activity.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
