// Stand-in for Forge's ParallelDispatchEvent: setup events whose queued work the game runs after
// every listener has seen the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class ParallelDispatchEvent {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        this.work.add(work);
    }

    public void runEnqueuedWork() {
        this.work.forEach(Runnable::run);
    }
}
