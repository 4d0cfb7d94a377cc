// Stand-in for Play Services' TaskCompletionSource: keeps the task's result or its failure.
package tasks;

public class Completer {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
