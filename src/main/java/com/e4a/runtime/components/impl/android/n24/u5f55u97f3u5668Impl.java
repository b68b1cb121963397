/*
 * Keeps at most one MediaRecorder live, held in recorder. 开始录音 first stops and releases any
 * current recording. It then builds a new recorder from 录音源 and picks a format from the path's
 * extension. 停止录音 ends the recording and releases the recorder.
 */
package com.e4a.runtime.components.impl.android.n24;

import android.media.MediaRecorder;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

public class u5f55u97f3u5668Impl extends ComponentImpl implements u5f55u97f3u5668 {

	/**
	 * Read only when 开始录音 builds a recorder, so a change never affects a recording already
	 * running.
	 */
	private int 录音源 = MediaRecorder.AudioSource.MIC;
	MediaRecorder recorder;

	public u5f55u97f3u5668Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 设置录音源(int source) {
		// 原样交给 MediaRecorder.AudioSource，下次开始录音时生效
		录音源 = source;
	}

	@Override
	public void 开始录音(String path) {
		// Starting again while recording closes the earlier file first, so two recorders never
		// compete for the audio source.
		停止录音();
		recorder = new MediaRecorder();
		try {
			// MediaRecorder requires this order: source, then format, then encoder, then file,
			// then prepare, then start. Calling these out of order throws.
			recorder.setAudioSource(录音源);
			// 按扩展名选格式：.amr 为 AMR，.m4a/.aac/.mp4 为 AAC，其他为 3GP
			String 小写 = path.toLowerCase();
			if (小写.endsWith(".amr")) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			} else if (小写.endsWith(".m4a") || 小写.endsWith(".aac") || 小写.endsWith(".mp4")) {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			} else {
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			}
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// 录音源不可用或路径无法写入：不录音
			recorder.release();
			// A null recorder tells 停止录音 there is nothing to stop.
			recorder = null;
		}
	}

	@Override
	public void 停止录音() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// 未录到数据时 stop 会抛出异常，仍然释放
			}
			recorder.release();
			recorder = null;
		}
	}
}
