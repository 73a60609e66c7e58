/* Stand-in for the game's C++ side (cocos2d-x): each JNI entry point writes what it received to android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
  jclass log = (*env)->FindClass(env, "android/util/Log");
  jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
  (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2d-x"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_nagagutsuneko_EscapeNagagutsuNeko_setAppCInitialized(JNIEnv *env, jclass c, jboolean initialized)
{
  say(env, initialized ? "setAppCInitialized true" : "setAppCInitialized false");
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_nagagutsuneko_EscapeNagagutsuNeko_postPurchasePointNotification(JNIEnv *env, jclass c)
{
  say(env, "postPurchasePointNotification");
}

JNIEXPORT void JNICALL Java_jp_ixratra_escape_nagagutsuneko_cocosExt_MetapsReceiver_GetRewardPoint(JNIEnv *env, jclass c, jint points)
{
  char text[32];
  snprintf(text, sizeof text, "GetRewardPoint %d", (int)points);
  say(env, text);
}
