/*
 * Builds ExoPlayer renderers with the library defaults, except that the audio output is a
 * DefaultAudioSink built around the given GainAudioProcessor, so every decoded audio buffer passes
 * through that processor before it is output.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

/**
 * 自定义 RenderersFactory - 使用 DefaultRenderersFactory 并替换音频处理器
 */
class CustomRenderersFactory(val renderer: GainAudioProcessor, context: Context) :
    DefaultRenderersFactory(context) {

    // 重写这个方法，它负责创建音频输出 AudioSink
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink {

        // 使用 DefaultAudioSink.Builder 创建一个 DefaultAudioSink
        // 构建时将我们自定义的音频处理器传进去
        return DefaultAudioSink.Builder(context).apply {
            // The array holds only this one processor, so it is the whole custom processing chain
            // the sink runs.
            setAudioProcessors(arrayOf<AudioProcessor>(renderer))
        }.build()
    }
}
