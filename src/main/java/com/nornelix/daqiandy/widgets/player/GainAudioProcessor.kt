/*
 * Scales each 16-bit PCM sample by the current gain. Any other encoding gets NOT_SET from
 * onConfigure, which leaves the Media3 processor inactive, so that audio passes through untouched.
 */
package com.nornelix.daqiandy.widgets.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.common.audio.BaseAudioProcessor
import kotlin.math.roundToInt
import java.nio.ByteBuffer

/**
 * 按增益缩放 16 位 PCM 音频采样
 */
class GainAudioProcessor: BaseAudioProcessor() {
    @Volatile
    var gain = 0f

    override fun onConfigure(inputAudioFormat: AudioFormat): AudioFormat {
        // 仅处理 16 位 PCM 编码
        return if (inputAudioFormat.encoding == C.ENCODING_PCM_16BIT) {
            inputAudioFormat
        } else AudioFormat.NOT_SET
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return
        }
        val remaining = inputBuffer.remaining()
        val outputBuffer = replaceOutputBuffer(remaining)
        // Gain is read once per buffer, so a change from another thread takes effect at the next
        // buffer.
        val currentGain = gain
        if (currentGain == 1.0f) {
            outputBuffer.put(inputBuffer)
        } else {
            while (inputBuffer.remaining() >= 2) {
                // Products are rounded and then clamped to the 16-bit range: 30000 at gain 1.5
                // gives 45000, which becomes 32767, and 1000 at 0.5 gives 500.
                val mul = (inputBuffer.short * currentGain).roundToInt()
                outputBuffer.putShort(mul.coerceIn(-32768, 32767).toShort())
            }
            // A trailing odd byte is copied unscaled.
            while (inputBuffer.hasRemaining()) {
                outputBuffer.put(inputBuffer.get())
            }
        }
        outputBuffer.flip()
    }

}
