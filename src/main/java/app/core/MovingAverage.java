/*
 * Averages the last seven samples of a float. A back-dated sample fills all seven slots, resetting
 * the average to that value. Otherwise the newest sample goes into slot 0 and the oldest drops
 * off; for example, after a reset to 0, adding 7 gives an average of 1.
 */
package app.core;

public class MovingAverage {

	private float samples[];
	private int windowSize = 7;

	public MovingAverage(float x) {
		samples = new float[windowSize];
		this.addSample(x, true);
	}

	public void addSample(float x, boolean addBackDated) {
		if(addBackDated) {
			for(int i = 0; i < windowSize; i++) {
				samples[i] = x;
			}
		} else {
			for (int i = windowSize - 2; i >= 0; i--) {
				samples[i+1] = samples[i];
			}
			samples[0] = x;
		}
	}

	public float getAverage() {
		float a = 0.0f;
		for(int i = 0; i < windowSize; i++) {
			a += samples[i];
		}
		a /= windowSize;
		return a;
	}

}
