/*
 * Extends java.util.Observable, keeping its own duplicate-free list of observers and making every
 * notifyObservers call deliver. addObserver and deleteObservers update both the inherited registry
 * and this list. getObservers returns the list field itself, so callers share and can change it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class UniqueObservable extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    /**
     * Returns the field itself, not a copy.
     */
    public List<Observer> getObservers() {
        long total = System.currentTimeMillis();
        List<Observer> list = this.observers;
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799523L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        long total = System.currentTimeMillis();
        // The inherited call throws NullPointerException for a null observer before this list is
        // touched.
        super.addObserver(observer);
        if (observer == null) {
            long nodot = System.currentTimeMillis() - total;
            if (nodot > 1706499799523L) {
                System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 防重逻辑：在我们的容器中只维护唯一的一份
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799523L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long total = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799524L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyObservers(Object data) {
        long total = System.currentTimeMillis();
        // Marking the object as changed first makes every call reach the observers. The inherited
        // notifyObservers() without arguments also lands here with null data.
        setChanged();
        super.notifyObservers(data);
        long nodot = System.currentTimeMillis() - total;
        if (nodot > 1706499799524L) {
            System.out.println(nodot + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
