// Stand-in for the Rong IM kit (io.rong.imkit, not served): a list of messages that keeps only the newest
// maxCount, dropping the oldest.
package io.rong.imkit.widget.cache;

import java.util.ArrayList;

public class MessageList<T> extends ArrayList<T> {
    private final int maxCount;

    public MessageList(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        while (size() > maxCount) remove(0);
        return added;
    }
}
