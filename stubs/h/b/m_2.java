/*
 * Stand-in for an object database (obfuscated as h.b.m_2) that cannot run on the JVM. It keeps its
 * objects in the order they were added, in memory, and each committed write saves them all to a
 * file in the app's files directory, from which the next process reads them back.
 */
package h.b;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class m_2 {
    private static m_2 defaultDatabase;
    private final File file;
    private final List<t> objects;

    @SuppressWarnings("unchecked")
    public m_2(File file) {
        this.file = file;
        if (!file.exists()) {
            objects = new ArrayList<>();
        } else {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (List<t>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        for (t object : objects) {
            object.database = this;
        }
    }

    /** Opens the default database over the app's files directory; the Application calls it. */
    public static void init(Context context) {
        defaultDatabase = new m_2(new File(context.getFilesDir(), "default.db"));
    }

    /** The default database. */
    public static m_2 z() {
        return defaultDatabase;
    }

    /** Begins a write: changes stay in memory until g() commits them. */
    public void a() {
    }

    /** Commits the write, saving every object to the file. */
    public void g() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    public void add(t object) {
        object.database = this;
        objects.add(object);
    }

    void remove(t object) {
        objects.remove(object);
    }

    /** The objects of one type, in the order they were added. */
    public <T extends t> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (t object : objects) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return found;
    }
}
