package zalrilix.remote.control.for_.infrared;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric 4.18.1 has no ShadowConsumerIrManager and no "consumer_ir" binder, so
 * getSystemService(CONSUMER_IR_SERVICE) would return null. This fake is registered with
 * ShadowServiceManager.addBinderService, so the REAL ConsumerIrManager talks to it.
 */
public class FakeConsumerIrService implements IConsumerIrService {
    public static final class Transmission {
        public final String packageName;
        public final int frequency;
        public final int[] pattern;

        Transmission(String packageName, int frequency, int[] pattern) {
            this.packageName = packageName;
            this.frequency = frequency;
            // Copied so a caller that reuses its array cannot change a recorded pattern.
            this.pattern = pattern.clone();
        }
    }

    public boolean hasIrEmitter = true;
    public int[] carrierFrequencies = {30000, 60000};
    /**
     * This class never clears the list, so counts include every earlier transmit on this instance.
     */
    public final List<Transmission> transmissions = new ArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        transmissions.add(new Transmission(packageName, carrierFrequency, pattern));
    }

    @Override
    public int[] getCarrierFrequencies() {
        // A copy, so a caller cannot change the frequencies that later calls return.
        return carrierFrequencies.clone();
    }

    @Override
    public IBinder asBinder() {
        return null; // ShadowServiceManager wraps us in its own Binder (attachInterface)
    }
}
