/*
 * One row of the recordings list: the file's path, its display name, and whether it is playing
 * now.
 */
package app.recording;

public class RecordingItem {

    public String filePath;
    public String name;
    public boolean playing = false;

    public RecordingItem(String filePath, String name, boolean playing) {
        this.filePath = filePath;
        this.name = name;
        this.playing = playing;
    }


}
