package events;

/**
 * Posted on the app EventBus after a background job has written day records on its own, so that
 * open screens can reload. It carries nothing.
 */
public class DataUpdatedEvent {
}
