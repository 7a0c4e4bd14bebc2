package unnamed;

/**
 * Tasks in the order added; headTask.request() runs the chain.
 */
public class RequestChain {
    public BaseTask headTask;
    public BaseTask tailTask;

    public void addTaskToChain(BaseTask task) {
        if (headTask == null) {
            headTask = task;
        }
        if (tailTask != null) {
            tailTask.next = task;
        }
        tailTask = task;
    }
}
