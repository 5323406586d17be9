package app.task;


/**
 * Runnable whose work is selected by {@link #taskId}; {@link #first} and {@link #second} hold its arguments.
 */
public final class TaskRunnable implements Runnable {

   /** Selects the branch in run(); every id's branch is a library's (see TaskRunnableLibraryInternals). */
   public final int taskId;

   public final Object first;

   public final Object second;

    @Override
    public final void run() {
        int id = taskId;
        switch (id) {
        }
    }


   /**
    * Runs the branch of run() chosen by taskId. The meaning of first and second depends on that
    * id, so callers must pass objects whose types match the casts in that branch.
    */
   public TaskRunnable(Object first, Object second, int taskId) {
      this.taskId = taskId;
      this.first = first;
      this.second = second;
   }

   /**
    * Same as the three-argument constructor, with the arguments in the other order. The boolean is
    * not stored.
    */
   public TaskRunnable(Object second, Object first, boolean swapped, int taskId) {
      this.taskId = taskId;
      this.second = second;
      this.first = first;
   }
}
