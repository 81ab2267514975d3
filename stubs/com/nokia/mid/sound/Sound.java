// Stand-in for the phone maker's Nokia sound API, which no registry serves. The phone's speaker is
// a device: this keeps the tune's data and whether it is playing, and writes no audio.
package com.nokia.mid.sound;

public class Sound {

    private final byte[] data;
    private boolean playing;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loops) {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
