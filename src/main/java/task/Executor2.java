package task;

/**
 * 执行器接口。
 */
public interface Executor2 {
    /**
     * 在执行器中执行指定任务
     * @param w    任务
     * @return 任务返回结果
     */
    <T> T execute(Work<T> w);

    /**
     * 执行器中被执行的任务
     */
    interface Work<T> { T get(); }
}
