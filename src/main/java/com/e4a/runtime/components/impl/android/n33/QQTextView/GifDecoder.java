/*
 * Decodes GIF bytes into full-canvas ARGB frames and their durations, reading everything through
 * one cursor p. Each image block is LZW-decompressed and painted through its local or global
 * colour table onto a shared canvas. The canvas is then copied into a Bitmap and disposed of as
 * the preceding graphics control block asked. Decoding stops at the first block that is neither an
 * extension nor an image, such as the trailer. Running past the end of the data ends decoding
 * early, keeping the frames already made.
 */
package com.e4a.runtime.components.impl.android.n33.QQTextView;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** 把 GIF 数据解成逐帧的整幅图片和每帧的时长(毫秒)，供动态表情播放。 */
final class GifDecoder {
	final List<Bitmap> 帧 = new ArrayList<Bitmap>();
	final List<Integer> 时长 = new ArrayList<Integer>();
	private final byte[] d;
	private int p;

	private GifDecoder(byte[] data) {
		d = data;
	}

	/** 不是 GIF 或解不出一帧时为 null；数据截断时保留已解出的帧。 */
	static GifDecoder 解码(byte[] data) {
		// 13 bytes is the 6-byte signature plus the 7-byte logical screen descriptor.
		if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
			return null;
		}
		GifDecoder gif = new GifDecoder(data);
		try {
			gif.读取();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		return gif.帧.isEmpty() ? null : gif;
	}

	private int u8() {
		return d[p++] & 0xFF;
	}

	private int u16() {
		int v = u8();
		return v | (u8() << 8);
	}

	private int[] 色表(int 数量) {
		int[] 色 = new int[数量];
		for (int i = 0; i < 数量; i++) {
			色[i] = 0xFF000000 | (u8() << 16) | (u8() << 8) | u8();
		}
		return 色;
	}

	private void 读取() {
		p = 6;
		int 宽 = u16(), 高 = u16(), 标志 = u8();
		// Skips the background colour index and the pixel aspect ratio.
		p += 2;
		// The table size is 2 << (flags & 7). For example, low bits of 7 give 256 entries.
		int[] 全局色表 = (标志 & 0x80) != 0 ? 色表(2 << (标志 & 7)) : null;
		int[] 画面 = new int[宽 * 高];
		int 透明色 = -1, 处置 = 0, 延时 = 0;
		while (p < d.length) {
			int 块 = u8();
			if (块 == 0x21) {
				if (u8() == 0xF9) {
					// 图形控制：处置方法、延时(1/100秒)、透明色
					u8();
					int f = u8();
					处置 = (f >> 2) & 7;
					// The delay is stored in hundredths of a second. For example, 10 becomes 100
					// ms.
					延时 = u16() * 10;
					int t = u8();
					透明色 = (f & 1) != 0 ? t : -1;
				}
				跳过子块();
			} else if (块 == 0x2C) {
				int x = u16(), y = u16(), w = u16(), h = u16(), f = u8();
				int[] 色 = (f & 0x80) != 0 ? 色表(2 << (f & 7)) : 全局色表;
				byte[] 像素 = 解压(w * h);
				// Disposal 3 restores the canvas as it was before this frame, so it is copied
				// before drawing.
				int[] 之前 = 处置 == 3 ? 画面.clone() : null;
				for (int i = 0; i < h; i++) {
					int ty = y + ((f & 0x40) != 0 ? 隔行行号(i, h) : i);
					for (int j = 0; j < w && ty < 高; j++) {
						int c = 像素[i * w + j] & 0xFF;
						if (x + j < 宽 && c != 透明色 && 色 != null && c < 色.length) {
							画面[ty * 宽 + x + j] = 色[c];
						}
					}
				}
				帧.add(Bitmap.createBitmap(画面, 宽, 高, Bitmap.Config.ARGB_8888));
				// A zero delay is shown for 100 ms.
				时长.add(延时 > 0 ? 延时 : 100);
				if (处置 == 2) {
					for (int i = y; i < Math.min(y + h, 高); i++) {
						for (int j = x; j < Math.min(x + w, 宽); j++) {
							画面[i * 宽 + j] = 0;
						}
					}
				} else if (处置 == 3) {
					画面 = 之前;
				}
				// Control values apply to the next image only.
				透明色 = -1;
				处置 = 0;
				延时 = 0;
			} else {
				break;
			}
		}
	}

	private void 跳过子块() {
		for (int n; (n = u8()) > 0;) {
			p += n;
		}
	}

	/** 隔行存储的第 i 行在图中的行号：依次为 0,8,16…、4,12…、2,6…、1,3… 四遍。 */
	private static int 隔行行号(int i, int h) {
		int[] 起 = {0, 4, 2, 1}, 步 = {8, 8, 4, 2};
		for (int k = 0; k < 4; k++) {
			// Rows in this pass are found by rounding up. For example, with h = 10, pass 0 holds
			// rows 0 and 8, since (10 + 7) / 8 = 2.
			int 行数 = (h - 起[k] + 步[k] - 1) / 步[k];
			if (i < 行数) {
				return 起[k] + i * 步[k];
			}
			i -= 行数;
		}
		return i;
	}

	/** LZW 解压一幅图的色号；数据不足时其余为 0。 */
	private byte[] 解压(int 数量) {
		int 最小码长 = u8();
		ByteArrayOutputStream 数据 = new ByteArrayOutputStream();
		for (int n; (n = u8()) > 0; p += n) {
			数据.write(d, p, n);
		}
		byte[] in = 数据.toByteArray();
		byte[] out = new byte[数量];
		// For example, a minimum code length of 2 gives a clear code of 4, an end code of 5, a
		// first free code of 6, and 3-bit codes.
		int 清除 = 1 << 最小码长, 可用 = 清除 + 2, 码长 = 最小码长 + 1, 掩码 = (1 << 码长) - 1, 旧码 = -1;
		int[] 前缀 = new int[4096];
		byte[] 后缀 = new byte[4096];
		byte[] 栈 = new byte[4097];
		for (int i = 0; i < 清除; i++) {
			后缀[i] = (byte) i;
		}
		byte 首字 = 0;
		int 位 = 0, 位数 = 0, 读 = 0, 写 = 0;
		while (写 < 数量) {
			while (位数 < 码长) {
				if (读 >= in.length) {
					return out;
				}
				位 |= (in[读++] & 0xFF) << 位数;
				位数 += 8;
			}
			int 码 = 位 & 掩码;
			位 >>>= 码长;
			位数 -= 码长;
			if (码 == 清除) {
				码长 = 最小码长 + 1;
				掩码 = (1 << 码长) - 1;
				可用 = 清除 + 2;
				旧码 = -1;
				continue;
			}
			// The end code, or a code beyond the next free entry, ends this image.
			if (码 == 清除 + 1 || 码 > 可用) {
				break;
			}
			if (旧码 == -1) {
				首字 = 后缀[码];
				out[写++] = 首字;
				旧码 = 码;
				continue;
			}
			int 入码 = 码, 顶 = 0;
			// A code not yet in the table stands for the previous string plus that string's first
			// character.
			if (码 == 可用) {
				栈[顶++] = 首字;
				码 = 旧码;
			}
			while (码 >= 清除) {
				栈[顶++] = 后缀[码];
				码 = 前缀[码];
			}
			首字 = 后缀[码];
			栈[顶++] = 首字;
			if (可用 < 4096) {
				前缀[可用] = 旧码;
				后缀[可用] = 首字;
				可用++;
				// When the next free code reaches 2 to the power of the code length, the length
				// grows by one, up to 12 bits. For example, mask 7 with next free code 8 becomes a
				// 4-bit length with mask 15.
				if ((可用 & 掩码) == 0 && 可用 < 4096) {
					码长++;
					掩码 += 可用;
				}
			}
			旧码 = 入码;
			while (顶 > 0 && 写 < 数量) {
				out[写++] = 栈[--顶];
			}
		}
		return out;
	}
}
