/*
 * Turns taps on a grid of remote-control buttons into infrared bursts. onCreateView registers this
 * fragment as the click listener for the remote buttons and converts each known button's
 * space-separated hex code with buildPattern into a comma-separated frequency-and-durations
 * string, stored in patterns by view id. It then prepares the sender for the running API level.
 * onClick picks the sender by API level: transmitIr parses the string for ConsumerIrManager from
 * API 19 up, and sendViaIrda hands it unchanged to a reflected irda method below that. Both
 * senders read hasIrEmitter and patterns, so onCreateView must finish before any tap is handled.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the one click listener shared by the remote buttons; the next button has its own
 * listener, so it flips pages instead of sending.
 */
public class IrRemoteFragment82 extends Fragment implements View.OnClickListener{

    /**
     * Maps a button's view id to the string built by buildPattern. It is filled in onCreateView,
     * and an id with no entry gives null from get, which both senders treat as nothing to send.
     */
    SparseArray<String> patterns;
    /**
     * Boxed and null until onCreateView sets it, so a sender reading it earlier would throw on
     * unboxing. It starts as the consumer IR feature flag and, below API 19 when an irda service
     * exists, is replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;

    /**
     * Set only from API 19 up, by initConsumerIr, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Both this and irsendMethod are set only below API 19 when an irda service exists;
     * irsendMethod stays null if the lookup throws.
     */
    Object irdaService;
    Method irsendMethod;

    View rootView;

    Button nextButton;
    ViewFlipper flipper;

    /**
     * Fade animations given to flipper, so each showNext fades the old page out and the new one
     * in.
     */
    Animation inAnimation, outAnimation;

    /**
     * Looks up the string for the tapped view, splits it on commas, takes the first chunk as the
     * carrier frequency and the rest as the int pattern, then sends the same pattern twice.
     * buildPattern ends the string with a comma, but String.split drops trailing empty strings, so
     * no empty chunk reaches parseInt. For power on a device that multiplies by 26 the chunks
     * start 40244,2522,624, so the frequency is 40244 and irData starts 2522,624. With no emitter
     * a toast is shown instead.
     */
    @TargetApi(23)
    private void transmitIr (View v) {
        String hex = patterns.get(v.getId());

        if (hex != null && hasIrEmitter) {
            String[] chunks = hex.split(",");
            // first array value is ignored as it contains the frequency
            int[] irData = new int[chunks.length - 1];
            for (int j  = 0; j < irData.length; j++) {
                // initialize the pattern to be sent. Ignore the first value
                irData[j] = Integer.parseInt(chunks[j + 1]);
                Log.d("PATTERN", chunks[j + 1]);
            }
            // NumberFormatException from parsing chunks[0] is an IllegalArgumentException too, so
            // it is caught and printed here; parse errors in the loop above are outside this try.
            try {
                // first send
                consumerIrManager.transmit(Integer.parseInt(chunks[0]), irData);
                // second send
                consumerIrManager.transmit(Integer.parseInt(chunks[0]), irData);
                Log.d("FREQ", chunks[0] );
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // show device doesn't support IR
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sender used below API 19. It passes the stored comma string, trailing comma included, to
     * write_irsend on irdaService. An exception thrown inside that method arrives wrapped in
     * InvocationTargetException and, like argument and access failures, is only printed.
     */
    private void sendViaIrda (View v) {
        // get the hex string to be sent, regardless of the method choosen to send it
        String hex = patterns.get(v.getId());
        // if hex is set and the device has an IR emitter
        if (hex != null && hasIrEmitter) {
            // The hex string is passed to the reflected write_irsend exactly as buildPattern
            // produced it. If initIrda never ran or the lookup failed, irsendMethod is null, but
            // hasIrEmitter is false then, so nothing is invoked.
            try {
                // send the pattern through irda
                irsendMethod.invoke(irdaService, hex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // show device doesn't support IR emitter
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Converts a space-separated hex code into the string both senders use: carrier frequency
     * first, then one duration per remaining item, then a trailing comma. It needs at least four
     * header items, since fewer make a remove(0) throw, and any item that is not hex makes
     * parseInt throw.
     */
    protected String buildPattern(String s) {
        // convert the string to array
        List<String> itemsList = new ArrayList<String>(Arrays.asList(s.split(" ")));
        // remove first item. Not useful
        itemsList.remove(0);
        // remove second item and convert to decimal its hex value
        int frequency = Integer.parseInt(itemsList.remove(0), 16);
        // remove third and fourth values. Not needed
        itemsList.remove(0);
        // The fourth item is dropped unchecked, so the number of durations comes from how many
        // items follow, not from that value; the power code, for instance, leaves 26 items here.
        itemsList.remove(0);
        // iterate over all the items and convert them to pulse length
        for (int i = 0; i < itemsList.size(); i++) {
            // On API 19 before 4.4.3 the hex count is converted to a decimal count. On 4.4.3 and
            // later, or on HTC devices, it is multiplied by 26. On any other device below 19 the hex
            // count is converted to a decimal count as well.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and take
                // this branch. Here 0018 becomes 24; in the branch below it becomes 24 × 26 = 624,
                // and 0061 becomes 97 or 2522.
                itemsList.set(i, Integer.toString(Integer.parseInt(itemsList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // convert the string item to decimal (hex to decimal)
                itemsList.set(i, Integer.toString(Integer.parseInt(itemsList.get(i), 16) * 26));
            } else {
                itemsList.set(i, Integer.toString(Integer.parseInt(itemsList.get(i), 16)));
            }
        }

        // add frequency as first element
        itemsList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // build the string to be returned

        String ir = "";
        // prependStr is empty only for the first item, so items are joined with commas and no
        // comma leads.
        String prependStr = "";
        Iterator<String> it = itemsList.iterator();
        while (it.hasNext()) {
            ir = ir + prependStr + it.next();
            prependStr = ",";
        }

        // The list always holds at least the frequency, so prependStr is a comma by now and the
        // result always ends with one. An example is "40244,2522,624,...,26702," for power on the
        // multiply branch.
        ir += prependStr;

        return ir;
    }

    /**
     * Called from onCreateView on API 19 and above, before any tap can reach transmitIr.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // get an instance of ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" system service and looks up its write_irsend(String) method by
     * reflection. This is used only below API 19, and only when the service exists. A missing
     * method is only logged and leaves irsendMethod null.
     */
    public void initIrda() {
        // onCreateView calls this only after finding a non-null irda service, so getClass below
        // has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        // look up the method write_irsend
        Class<?> irdaClazz = irdaService.getClass();
        // The parameter list holds only String, so getMethod matches only a public one-argument
        // write_irsend(String), declared or inherited.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = irdaClazz.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two conditions together cover every API level, so exactly one sender runs per tap,
     * chosen the same way as the setup at the end of onCreateView.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * Builds the view and every piece of state the click path needs: views and listeners, then
     * hasIrEmitter, then patterns, then the sender for this API level. All of it is done before
     * the view is returned, so no tap can reach a sender with patterns or hasIrEmitter unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned to the fragment framework rather than
        // being added to container here.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_82, container, false);

        // button that flips to the next layout
        nextButton = (Button) rootView.findViewById(R.id.next_button);
        // the ViewFlipper layout
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // in/out animations for the ViewFlipper
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // apply animations
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // This listener only advances flipper and never reaches onClick, so the next button sends
        // no signal.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next layout
                flipper.showNext();
            }
        });

        // This has to be read before any click, because both send paths check this flag on every
        // click. Below API 19 the initializers below set it again from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every button from here on uses this fragment as its listener, so onClick tells them
        // apart only by view id, through patterns.
        Button powerButton = (Button) rootView.findViewById(R.id.button_power);
        powerButton.setOnClickListener(IrRemoteFragment82.this);
        Button volUpButton = (Button) rootView.findViewById(R.id.button_vol_up);
        volUpButton.setOnClickListener(IrRemoteFragment82.this);
        Button volDwButton = (Button) rootView.findViewById(R.id.button_vol_dw);
        volDwButton.setOnClickListener(IrRemoteFragment82.this);
        Button ejectButton = (Button) rootView.findViewById(R.id.button_open);
        ejectButton.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton0 = (Button) rootView.findViewById(R.id.button_0);
        NumButton0.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton1 = (Button) rootView.findViewById(R.id.button_1);
        NumButton1.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton2 = (Button) rootView.findViewById(R.id.button_2);
        NumButton2.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton3 = (Button) rootView.findViewById(R.id.button_3);
        NumButton3.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton4 = (Button) rootView.findViewById(R.id.button_4);
        NumButton4.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton5 = (Button) rootView.findViewById(R.id.button_5);
        NumButton5.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton6 = (Button) rootView.findViewById(R.id.button_6);
        NumButton6.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton7 = (Button) rootView.findViewById(R.id.button_7);
        NumButton7.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton8 = (Button) rootView.findViewById(R.id.button_8);
        NumButton8.setOnClickListener(IrRemoteFragment82.this);
        Button NumButton9 = (Button) rootView.findViewById(R.id.button_9);
        NumButton9.setOnClickListener(IrRemoteFragment82.this);
        Button playPauseButton = (Button) rootView.findViewById(R.id.button_play_pause);
        playPauseButton.setOnClickListener(IrRemoteFragment82.this);
        Button spotify = (Button) rootView.findViewById(R.id.button_spotify);
        spotify.setOnClickListener(IrRemoteFragment82.this);
        Button mute = (Button) rootView.findViewById(R.id.button_mute);
        mute.setOnClickListener(IrRemoteFragment82.this);
        Button repeat = (Button) rootView.findViewById(R.id.button_repeat);
        repeat.setOnClickListener(IrRemoteFragment82.this);
        Button spd = (Button) rootView.findViewById(R.id.button_speed_mode);
        spd.setOnClickListener(IrRemoteFragment82.this);
        Button pixieButton = (Button) rootView.findViewById(R.id.button_pixie);
        pixieButton.setOnClickListener(IrRemoteFragment82.this);
        Button onstantButton = (Button) rootView.findViewById(R.id.button_onstant);
        onstantButton.setOnClickListener(IrRemoteFragment82.this);
        Button popSideButton = (Button) rootView.findViewById(R.id.button_pop_side);
        popSideButton.setOnClickListener(IrRemoteFragment82.this);
        Button vintageButton = (Button) rootView.findViewById(R.id.button_vintage);
        vintageButton.setOnClickListener(IrRemoteFragment82.this);
        Button fasterBrightnessButton = (Button) rootView.findViewById(R.id.button_faster_brightness);
        fasterBrightnessButton.setOnClickListener(IrRemoteFragment82.this);
        Button slowerBrightnessButton = (Button) rootView.findViewById(R.id.button_slower_brightness);
        slowerBrightnessButton.setOnClickListener(IrRemoteFragment82.this);
        Button brighterButton = (Button) rootView.findViewById(R.id.button_brighter);
        brighterButton.setOnClickListener(IrRemoteFragment82.this);
        Button darkerButton = (Button) rootView.findViewById(R.id.button_darker);
        darkerButton.setOnClickListener(IrRemoteFragment82.this);
        Button red = (Button) rootView.findViewById(R.id.button_red);
        red.setOnClickListener(IrRemoteFragment82.this);
        Button blue = (Button) rootView.findViewById(R.id.button_blue);
        blue.setOnClickListener(IrRemoteFragment82.this);

        /*
         * Infrared signals, converted to hex values
         */
        patterns = new SparseArray<>();
        // Each code is converted once, here, so the stored strings already reflect this device's
        // API level and maker.
        patterns.put(R.id.button_power, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        patterns.put(R.id.button_0, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_vol_dw, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.button_vol_up, buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0444"));
        patterns.put(R.id.button_play_pause, buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(R.id.button_1, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        patterns.put(R.id.button_2, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_3, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        patterns.put(R.id.button_4, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_5, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_6, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        patterns.put(R.id.button_7, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        patterns.put(R.id.button_9, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_8, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        patterns.put(R.id.button_open, buildPattern("0000 0067 0000 0010 0061 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 02fc"));
        patterns.put(R.id.button_repeat, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_mute, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
        patterns.put(R.id.button_spotify, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        patterns.put(R.id.button_pop_side, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.button_speed_mode, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        patterns.put(R.id.button_pixie, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        patterns.put(R.id.button_onstant, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        patterns.put(R.id.button_vintage, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        patterns.put(R.id.button_faster_brightness, buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        patterns.put(R.id.button_brighter, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));

        // initConsumerIr runs whether or not an emitter exists, while initIrda runs only when the
        // "irda" service exists. transmitIr's hasIrEmitter check keeps a missing manager from
        // being used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the flag is replaced only when the irda service exists; otherwise it
            // keeps the feature value read above.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
                // A failed method lookup therefore turns sending off, and taps show the no-IR
                // toast instead.
                hasIrEmitter = irsendMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Only forwards to the superclass, so patterns and hasIrEmitter keep their onCreateView values
     * across resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
