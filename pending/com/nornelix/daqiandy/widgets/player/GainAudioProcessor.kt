package com.nornelix.daqiandy.widgets.player

import app.dispatch2.h_2
import app.dispatch2.k
import br.i0_2
import com.bumptech.glide.d_2
import java.nio.ByteBuffer

/**
 * 按增益缩放 16 位 PCM 音频采样
 */
class GainAudioProcessor: k() {
    @Volatile
    var gain = 0f

    override fun b(inputAudioFormat: h_2): h_2 {
        // 仅处理 16 位 PCM 编码
        return if (inputAudioFormat.c == 2) {
            inputAudioFormat
        } else h_2.e
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return
        }
        val remaining = inputBuffer.remaining()
        val outputBuffer = f(remaining)
        // Read once so one buffer is never scaled by two different gains.
        val currentGain = gain
        // Unity gain copies bytes unchanged.
        if (currentGain == 1.0f) {
            outputBuffer.put(inputBuffer)
        } else {
            while (inputBuffer.remaining() >= 2) {
                val mul = i0_2.P(inputBuffer.short * currentGain)
                // Clamped to the signed 16-bit range so loud samples saturate instead of wrapping,
                // e.g. 20000 x 2 = 40000 gives 32767.
                outputBuffer.putShort(d_2.J(mul, -32768, 32767).toShort())
            }
            // A trailing odd byte is copied as is.
            while (inputBuffer.hasRemaining()) {
                outputBuffer.put(inputBuffer.get())
            }
        }
        outputBuffer.flip()
    }

}
