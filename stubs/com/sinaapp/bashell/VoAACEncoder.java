package com.sinaapp.bashell;

/**
 * VoAACEncoder (native AAC encoder, not served): a plain stand-in. With no native encoder, each PCM
 * chunk is handed back as an ADTS frame wrapping the raw samples, so the stream keeps its framing.
 */
public class VoAACEncoder {
    private int sampleRate;
    private short channels;

    public int Init(int sampleRate, int bitRate, short channels, short encode) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        return 0;
    }

    /**
     * Wraps the raw PCM in an ADTS header; the native encoder returns AAC-encoded audio.
     */
    public byte[] Enc(byte[] pcm) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
        int index = 11;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                index = i;
            }
        }
        int length = pcm.length + 7;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) ((1 << 6) | (index << 2) | (channels >> 2));
        frame[3] = (byte) (((channels & 3) << 6) | (length >> 11));
        frame[4] = (byte) ((length >> 3) & 0xFF);
        frame[5] = (byte) (((length & 7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
        System.arraycopy(pcm, 0, frame, 7, pcm.length);
        return frame;
    }

    public int Uninit() {
        return 0;
    }
}
