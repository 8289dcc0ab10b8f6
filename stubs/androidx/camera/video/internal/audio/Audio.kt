// Stand-in for CameraX's audio capture (no microphone here): what the audio source and stream are
// told is logged.
package androidx.camera.video.internal.audio

import android.util.Log
import java.util.concurrent.Executor

class AudioSource {
    /** Hears of the source's state. */
    interface AudioSourceCallback

    companion object {
        @JvmStatic fun b(source: AudioSource, executor: Executor, callback: AudioSourceCallback) { Log.d("CameraX", "AudioSource callback set") }
    }
}

interface AudioStream {
    /** Hears of the stream's state. */
    interface AudioStreamCallback
}

class BufferedAudioStream {
    companion object {
        @JvmStatic fun e(stream: BufferedAudioStream, callback: AudioStream.AudioStreamCallback, executor: Executor) { Log.d("CameraX", "BufferedAudioStream callback set") }
    }
}
