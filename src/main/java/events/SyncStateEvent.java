package events;

/**
 * Posted on the app EventBus whenever a sync job starts or stops running. It carries nothing:
 * subscribers such as TodayFragment read the jobs' isRunning() flags and the SyncStateStore
 * themselves.
 */
public class SyncStateEvent {
}
