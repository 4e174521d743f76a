/*
 * JNI part of dorberix.copiosus.audio.OpusEncoder / OpusDecoder over libopus.
 * One encoder and one decoder state per process, both guarded by one mutex.
 * Encode and decode return libopus' result: the byte or sample count, or a negative error code.
 */
#include <jni.h>
#include <pthread.h>
#include <opus/opus.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static OpusEncoder *encoder;
static OpusDecoder *decoder;
static int encoderFrameSize, decoderFrameSize, decoderChannels;

JNIEXPORT jboolean JNICALL Java_dorberix_copiosus_audio_OpusEncoder_nativeInitEncoder(JNIEnv *env, jobject self, jint sampleRate, jint channelCount, jint frameSize) {
    int err;
    pthread_mutex_lock(&lock);
    if (encoder) opus_encoder_destroy(encoder);
    encoder = opus_encoder_create(sampleRate, channelCount, OPUS_APPLICATION_VOIP, &err);
    encoderFrameSize = frameSize;
    pthread_mutex_unlock(&lock);
    return err == OPUS_OK && encoder ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_dorberix_copiosus_audio_OpusEncoder_nativeEncodeBytes(JNIEnv *env, jobject self, jshortArray lin, jbyteArray encoded) {
    jint result = OPUS_INVALID_STATE;
    pthread_mutex_lock(&lock);
    if (encoder) {
        if ((*env)->GetArrayLength(env, lin) < encoderFrameSize) {
            result = OPUS_BAD_ARG;
        } else {
            jshort *pcm = (*env)->GetShortArrayElements(env, lin, NULL);
            jbyte *out = (*env)->GetByteArrayElements(env, encoded, NULL);
            result = opus_encode(encoder, pcm, encoderFrameSize, (unsigned char *) out, (*env)->GetArrayLength(env, encoded));
            (*env)->ReleaseByteArrayElements(env, encoded, out, 0);
            (*env)->ReleaseShortArrayElements(env, lin, pcm, JNI_ABORT);
        }
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jboolean JNICALL Java_dorberix_copiosus_audio_OpusEncoder_nativeReleaseEncoder(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    jboolean released = encoder ? JNI_TRUE : JNI_FALSE;
    if (encoder) opus_encoder_destroy(encoder);
    encoder = NULL;
    pthread_mutex_unlock(&lock);
    return released;
}

JNIEXPORT jboolean JNICALL Java_dorberix_copiosus_audio_OpusDecoder_nativeInitDecoder(JNIEnv *env, jobject self, jint sampleRate, jint channelCount, jint frameSize) {
    int err;
    pthread_mutex_lock(&lock);
    if (decoder) opus_decoder_destroy(decoder);
    decoder = opus_decoder_create(sampleRate, channelCount, &err);
    decoderFrameSize = frameSize;
    decoderChannels = channelCount;
    pthread_mutex_unlock(&lock);
    return err == OPUS_OK && decoder ? JNI_TRUE : JNI_FALSE;
}

/* Decodes at most frameSize samples per channel, fewer if lin is shorter; an empty packet is decoded as a lost one. */
JNIEXPORT jint JNICALL Java_dorberix_copiosus_audio_OpusDecoder_nativeDecodeBytes(JNIEnv *env, jobject self, jbyteArray encoded, jshortArray lin) {
    jint result = OPUS_INVALID_STATE;
    pthread_mutex_lock(&lock);
    if (decoder) {
        jsize length = (*env)->GetArrayLength(env, encoded);
        int capacity = (*env)->GetArrayLength(env, lin) / decoderChannels;
        jbyte *in = (*env)->GetByteArrayElements(env, encoded, NULL);
        jshort *pcm = (*env)->GetShortArrayElements(env, lin, NULL);
        result = opus_decode(decoder, length ? (unsigned char *) in : NULL, length, pcm,
                capacity < decoderFrameSize ? capacity : decoderFrameSize, 0);
        (*env)->ReleaseShortArrayElements(env, lin, pcm, 0);
        (*env)->ReleaseByteArrayElements(env, encoded, in, JNI_ABORT);
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jboolean JNICALL Java_dorberix_copiosus_audio_OpusDecoder_nativeReleaseDecoder(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    jboolean released = decoder ? JNI_TRUE : JNI_FALSE;
    if (decoder) opus_decoder_destroy(decoder);
    decoder = NULL;
    pthread_mutex_unlock(&lock);
    return released;
}
