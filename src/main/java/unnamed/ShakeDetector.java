/*
 * Reports shakes to the ShakeListener held in the listener field, from two sensors: acceleration
 * fires when any axis exceeds accThreshold in absolute value, rotation when any component moves
 * from the first reading after start by more than gyroThreshold/180. Each kind is throttled to one
 * report per 2000 ms; stop unregisters.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
  /**
   * Set only after both registrations return without throwing; guards against registering twice.
   */
  public boolean started;
  public SensorManager sensorManager = null;
  public ShakeListener listener = null;
  public volatile long lastGyroShakeTime;

  public ShakeDetector(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  /**
   * start the listener; call {@link unnamed.ShakeDetector#stop()} to release it
   */
  public void start() {
    if (sensorManager == null || started) {
      return;
    }
    try {
      // Each start drops the old baseline, so the first rotation reading after it becomes the new
      // reference.
      hasGyroBaseline = false;
      // 加速度
      sensorManager.registerListener(this,
              sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
      // 旋转矢量
      sensorManager.registerListener(this,
              sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_GAME);

      started = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * stop the listener
   */
  public void stop() {
    if (sensorManager == null) {
      return;
    }

    sensorManager.unregisterListener(this);
    started = false;
  }

  // 重力加速度阈值
  public float accThreshold = 20.0f;

  // 旋转变化阈值
  public float gyroThreshold = 50.0f;

  // 上次检测时间
  public volatile long lastAccShakeTime;

  // 旋转基准值（首次读数）
  public float lastGx, lastGy, lastGz;
  public boolean hasGyroBaseline = false;

  @Override
  public void onSensorChanged(SensorEvent event) {
    final int type = event.sensor.getType();
    // Android reports acceleration in m/s², so gravity alone (about 9.8) stays below the default
    // 20.
    float x = Math.abs(event.values[0]);
    float y = Math.abs(event.values[1]);
    float z = Math.abs(event.values[2]);
    switch (type) {
      case Sensor.TYPE_ACCELEROMETER:
        if (x > accThreshold || y > accThreshold || z > accThreshold) {
          // Example: a reading at 5000 ms after a report at 4000 ms is skipped; the next allowed
          // report comes after 6000 ms.
          if (listener != null && System.currentTimeMillis() - lastAccShakeTime > 2000) {
            listener.onShake(Sensor.TYPE_ACCELEROMETER);
            lastAccShakeTime = System.currentTimeMillis();
          }

        }
        break;
      case Sensor.TYPE_GAME_ROTATION_VECTOR: {
        float gx = Math.abs(event.values[0]);
        float gy = Math.abs(event.values[1]);
        float gz = Math.abs(event.values[2]);
        // 全为零的读数忽略
        if (gx == 0 && gy == 0 && gz == 0) return;
        if (hasGyroBaseline) {
          // 与基准值的差值乘以 180 后和阈值比较
          float deltaX = Math.abs(gx - lastGx) * 180f;
          float deltaY = Math.abs(gy - lastGy) * 180f;
          float deltaZ = Math.abs(gz - lastGz) * 180f;

          if (deltaX > gyroThreshold || deltaY > gyroThreshold || deltaZ > gyroThreshold) {
            if (listener != null && System.currentTimeMillis() - lastGyroShakeTime > 2000) {
              // 2 表示旋转触发
              listener.onShake(2);
              lastGyroShakeTime = System.currentTimeMillis();
            }

          }
        } else {
          // The baseline is set once and not moved by later readings, so slow drift also builds
          // toward the threshold.
          hasGyroBaseline = true;
          lastGx = gx;
          lastGy = gy;
          lastGz = gz;
        }
      }
      break;
    }

  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  public interface ShakeListener {
    void onShake(int sensorType);
  }
}
