/*
 * Detects shaking from accelerometer events. Each event is marked strong or not by its
 * acceleration magnitude and appended to a time-ordered window. When the window spans at least
 * half of SHAKE_WINDOW_NS and about three quarters of its events are strong, the listener fires
 * and the window is cleared. Window nodes are recycled through a free list instead of being
 * allocated per event.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇动检测器：用对象池复用事件节点，在时间窗口内统计加速度事件。
 */
public class ShakeDetector implements SensorEventListener {
    public interface ShakeListener { void onShake(); }

    /**
     * Compared with the raw acceleration magnitude, which includes gravity of about 9.8 m/s² at
     * rest, so only extra motion crosses it.
     */
    private static final float SHAKE_FORCE = 13.0f;
    private static final long SHAKE_WINDOW_NS = 500_000_000L; // 500ms

    private final ShakeListener listener;
    private final ShakeWindow window = new ShakeWindow();

    private SensorManager sensorManager;
    private Sensor accelerometer;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    private boolean isShake(SensorEvent e) {
        float x = e.values[0];
        float y = e.values[1];
        float z = e.values[2];
        // Euclidean length of the x, y, z reading; for example, (3, 4, 12) gives 13, which is not
        // above the threshold.
        double gForce = Math.sqrt(x * x + y * y + z * z);
        return gForce > SHAKE_FORCE;
    }

    public boolean register(SensorManager sm) {
        // A second call while registered returns true without registering again.
        if (accelerometer != null) return true;
        accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager = sm;
            sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
        return accelerometer != null;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        accelerometer = null;
        // Clearing returns all nodes to the pool so a later register starts with an empty window.
        window.clear();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean isAccel = isShake(event);
        long ts = event.timestamp;
        window.add(ts, isAccel);
        if (window.isShake()) {
            // Cleared before notifying so the same strong events cannot trigger a second shake on
            // the next event.
            window.clear();
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    // 内部类：EventNode
    static class EventNode {
        long timestamp;
        boolean accelerated;
        EventNode next;
    }

    // 对象池，循环复用 EventNode
    static class EventNodePool {
        /**
         * Top of a free list of spare nodes; the pool grows to the largest window seen, since
         * nodes are never released.
         */
        private EventNode head;

        EventNode obtain() {
            EventNode n = head;
            if (n == null) {
                return new EventNode();
            }
            head = n.next;
            return n;
        }

        void recycle(EventNode n) {
            n.next = head;
            head = n;
        }
    }

    // 按时间顺序保存事件的链表队列，过期事件在至少有 4 个事件时移除
    static class ShakeWindow {
        private final EventNodePool pool = new EventNodePool();

        private EventNode head;
        private EventNode tail;
        private int size;
        private int shakeCount;

        void add(long timestamp, boolean accelerated) {
            long cutoff = timestamp - SHAKE_WINDOW_NS;
            trimExpired(cutoff);

            EventNode node = pool.obtain();
            node.timestamp = timestamp;
            node.accelerated = accelerated;
            node.next = null;

            if (tail != null) {
                tail.next = node;
            }
            tail = node;
            if (head == null) {
                head = node;
            }

            size++;
            if (accelerated) shakeCount++;
        }

        void clear() {
            EventNode n = head;
            while (n != null) {
                EventNode next = n.next;
                pool.recycle(n);
                n = next;
            }
            head = tail = null;
            size = 0;
            shakeCount = 0;
        }

        void trimExpired(long cutoff) {
            // Trimming stops once three events remain, so after a pause those older events stay
            // and can stretch the span past the half-window check.
            while (size >= 4 && head != null && (cutoff - head.timestamp) > 0) {
                EventNode n = head;
                if (n.accelerated) shakeCount--;
                size--;
                head = n.next;
                if (head == null) tail = null;
                pool.recycle(n);
            }
        }

        boolean isShake() {
            if (tail == null || head == null) return false;
            long span = tail.timestamp - head.timestamp;
            // A span under 250 ms means too little time has been observed, even if every event was
            // strong.
            if (span < SHAKE_WINDOW_NS / 2) return false;
            // Integer shifts round down: size 8 gives 4 + 2 = 6, exactly 75 percent, but size 5
            // gives 2 + 1 = 3, only 60 percent.
            int threshold = (size >> 1) + (size >> 2); // 75%
            return shakeCount >= threshold;
        }
    }
}
