package app.core;

import java.util.ArrayList;

public class FileLoader {
    public final FileView owner;
    public final ArrayList<SessionListener> listeners = new ArrayList<>();

    public FileLoader(FileView owner) {
        this.owner = owner;
    }
}
