// Stand-in for the SMS SDK's result callback: SMSSDK calls afterEvent with each request's outcome.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
