/* Stand-in for the game, the native library "honey": at sign-in it reads the save, as the game does,
   and prints both on stderr as one line (through System.err, so that a JVM sees it in order). */
#include <jni.h>

JNIEXPORT void JNICALL Java_fi_ixvara_honey_MainActivity_onSignInComplete(JNIEnv *env, jobject activity) {
    jclass main = (*env)->GetObjectClass(env, activity);
    jmethodID load = (*env)->GetStaticMethodID(env, main, "loadPreferences", "()Ljava/lang/String;");
    jobject save = (*env)->CallStaticObjectMethod(env, main, load);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject err = (*env)->GetStaticObjectField(env, system,
        (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
    jclass stream = (*env)->GetObjectClass(env, err);
    jstring prefix = (*env)->NewStringUTF(env, "honey: sign-in complete, save: ");
    jobject line = (*env)->CallObjectMethod(env, prefix, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, prefix),
        "concat", "(Ljava/lang/String;)Ljava/lang/String;"), save);
    (*env)->CallVoidMethod(env, err, (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"), line);
}
