/*
 * Shows a paged remote screen in a ViewFlipper and sends an infrared code when one of its buttons
 * is tapped. In onCreateView each Pronto-style hex code goes through toPulseString once, and the
 * resulting "frequency,pulse,...," string is stored in patternMap under its button's view id. The
 * same method picks the IR backend: ConsumerIrManager on KitKat and later, or a vendor "irda"
 * system service reached by reflection before KitKat. onClick routes by SDK level either to
 * sendIrPattern, which splits the string into a carrier frequency and an int pulse array, or to
 * sendIrViaIrda, which passes the string on unchanged. Both paths read hasIrSupport and
 * patternMap, so onCreateView must run before any click.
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
import java.util.List;

/**
 * Implements OnClickListener itself so that all code buttons share one onClick. The next button
 * uses its own anonymous listener instead.
 */
public class IrRemoteFragment36 extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView from the FEATURE_CONSUMER_IR system feature, or below KitKat from the
     * irda lookup. It is read by both send paths, so a click before onCreateView has run would
     * unbox null.
     */
    Boolean hasIrSupport;

    /**
     * Handle to the vendor irda system service and its write_irsend(String) method, both filled by
     * initIrda only below KitKat and null otherwise. writeIrsendMethod also stays null when the
     * lookup throws NoSuchMethodException.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Runs only on KitKat and later, after onCreateView has set irManager. Token 0 of the pattern
     * is the carrier frequency in Hz and the remaining tokens become the pulse array. For
     * "38028,319,161," String.split drops the trailing empty token and gives three tokens, so
     * patternNum is {319, 161}.
     */
    @TargetApi(23)
    private void sendIrPattern(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrSupport) {
            int pos = 0;
            String[] patternNumStr = pattern.split(",");
            // One slot fewer than there are tokens, because the frequency is not a pulse.
            int[] patternNum = new int[patternNumStr.length - 1];
            // Makes one pass per token but writes only while pos is below the array length,
            // copying token pos+1 into slot pos. The final pass does nothing.
            for (String aPatternNumStr : patternNumStr) {
                if (pos < patternNum.length) {
                    // A non-numeric token throws NumberFormatException here, outside the try
                    // below, so it is not caught.
                    patternNum[pos] = Integer.parseInt(patternNumStr[pos + 1]);
                    Log.d("PATTERN", patternNumStr[pos + 1]);
                }
                pos++;
            }
            // The same frequency and pulses are transmitted twice in a row. NumberFormatException
            // is a subclass of IllegalArgumentException, so a bad frequency token is also caught
            // here and only printed.
            try {
                irManager.transmit(Integer.parseInt(patternNumStr[0]), patternNum);
                irManager.transmit(Integer.parseInt(patternNumStr[0]), patternNum);
                Log.d("FREQ", patternNumStr[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.main_no_irr),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the unparsed "frequency,pulse,..." string by reflection to the write_irsend method
     * found in initIrda. If that lookup failed, hasIrSupport is false and only the toast is
     * shown.
     */
    private void sendIrViaIrda(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // The string goes over exactly as toPulseString built it, frequency first and
                // trailing comma included. Every failure is only printed, and the user sees
                // nothing.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.main_no_irr),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects at least four hex words separated by single spaces. With fewer words, remove(0)
     * throws IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException;
     * since this runs in onCreateView, either one stops the view from being created. The third and
     * fourth words are dropped unread, so every remaining word, starting with the leading pair, is
     * treated as a pulse.
     */
    protected String toPulseString(String hex) {
        List<String> list = new ArrayList<>(Arrays.asList(hex.split(" ")));
        list.remove(0);    // remove 0000
        // The second word is the frequency field, for example 006D = 109 or 006B = 107.
        int freq = Integer.parseInt(list.remove(0), 16);

        list.remove(0);    // remove seqence 1
        list.remove(0);    // remove seqence 2

        // Each remaining word is replaced in place by its decimal value. The version check repeats
        // for every word but picks the same branch each time.
        for (int i = 0; i < list.size(); i++) {
            // On KitKat before 4.4.3 the pulses stay as raw carrier-cycle counts, for example 0x14
            // becomes 20. Later KitKat builds take microseconds, so each count is multiplied by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                 // On KitKat 4.4.3 and later, or on HTC devices, each count is multiplied by 26. For
                 // example 0x14 = 20 becomes 520, which roughly turns cycles into microseconds at
                 // about 38 kHz. On other pre-KitKat builds the words become unscaled decimal counts.
                 list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)*26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The integer 1000000 divided by a double gives floating-point division. For 109, 109 ×
        // 0.241246 = 26.2958 gives about 38028.9; 107 gives about 38739.7 and 108 about 38381.0.
        double calculation = (1000000 / (freq * 0.241246)); //calculate frequency

        // The cast truncates toward zero, so those values become 38028, 38739 and 38380.
        list.add(0, Integer.toString((int) calculation)); //add calculated frequency to beginning

        // Every entry gets a comma after it, so the result ends with one. For example, bt1's code
        // yields "38028,319,161,20,60,...," on KitKat before 4.4.3 and
        // "38028,8294,4186,520,1560,...," when the ×26 branch applies.
        String multi = "";
        for (String i : list) {
            multi += i + ",";
        }

        return multi;
    }

    /**
     * Called from onCreateView only when SDK_INT is KitKat or later. The manager it stores in
     * irManager is read only by sendIrPattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Callers must first check that getSystemService("irda") is non-null, as onCreateView does,
     * because getClass on a null service throws NullPointerException. getMethod finds only a
     * public write_irsend method taking a single String.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {

            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a button's view id to its converted pattern string. It is filled in onCreateView, so a
     * click arriving before that would throw NullPointerException in either send path.
     */
    SparseArray<String> patternMap;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Stays null below KitKat, where onClick never calls sendIrPattern.
     */
    ConsumerIrManager irManager;
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The two conditions are complements, so every click goes to exactly one send path. The path
     * is chosen by SDK level, not by which backend was actually set up.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager attaches the view that this
        // method returns.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_pg36, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button_36);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper_remote_ir);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The next button bypasses onClick. Each tap moves the flipper to its next child with the
        // fade animations, and ViewFlipper wraps from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                flipper.showNext();
            }

        });

        // On KitKat and later this feature result is final. Below KitKat it is replaced at the end
        // of this method when the irda service exists, and otherwise it stands.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every button given this listener, including the ones found by numeric id, has a matching
        // patternMap entry below, so a tap never looks up a missing pattern.
        Button powerBtn = (Button) rootView.findViewById(R.id.status_watch);
        powerBtn.setOnClickListener(this);
        Button btn1 = (Button) rootView.findViewById(R.id.bt1);
        btn1.setOnClickListener(this);
        Button btn2 = (Button) rootView.findViewById(R.id.bt2);
        btn2.setOnClickListener(this);
        Button btn3 = (Button) rootView.findViewById(R.id.bt3);
        btn3.setOnClickListener(this);
        Button btn4 = (Button) rootView.findViewById(R.id.bt4);
        btn4.setOnClickListener(this);
        Button btn5 = (Button) rootView.findViewById(R.id.bt5);
        btn5.setOnClickListener(this);
        Button btn6 = (Button) rootView.findViewById(R.id.bt6);
        btn6.setOnClickListener(this);
        Button btn7 = (Button) rootView.findViewById(R.id.bt7);
        btn7.setOnClickListener(this);
        Button btn8 = (Button) rootView.findViewById(R.id.bt8);
        btn8.setOnClickListener(this);
        Button btn0 = (Button) rootView.findViewById(R.id.bt0);
        btn0.setOnClickListener(this);
        Button btnSoundSelect = (Button) rootView.findViewById(R.id.sound_select);
        btnSoundSelect.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Pronto hex code per button, converted to a "frequency,pulse,pulse,..." list
        patternMap = new SparseArray<>();
        // Each code is converted once here and then reused on every click. A later put with the
        // same id would replace the earlier entry in the SparseArray.
        patternMap.put(R.id.bt1, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));
        patternMap.put(R.id.bt2, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        patternMap.put(R.id.bt3, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        patternMap.put(R.id.sound_select, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        patternMap.put(R.id.status_watch, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        patternMap.put(R.id.bt4, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        patternMap.put(R.id.bt5, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        patternMap.put(R.id.bt6, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        patternMap.put(R.id.bt7, this.toPulseString("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        patternMap.put(R.id.bt8, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0365"));
        patternMap.put(R.id.bt0, this.toPulseString("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        patternMap.put(2131755304, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        patternMap.put(2131755306, this.toPulseString("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03E0"));
        patternMap.put(2131755305, this.toPulseString("0000 006D 0001 0011 013F 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 02F5"));
        patternMap.put(2131755307, this.toPulseString("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 02C2"));
        patternMap.put(2131755309, this.toPulseString("0000 006D 0001 0011 013F 00A0 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));
        patternMap.put(2131755316, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 032E"));
        patternMap.put(2131755310, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        patternMap.put(2131755317, this.toPulseString("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 03A6"));
        patternMap.put(2131755319, this.toPulseString("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033D"));
        patternMap.put(2131755313, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 03B7"));
        patternMap.put(2131755312, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 033D"));
        patternMap.put(2131755314, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 0365"));
        patternMap.put(2131755308, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033C"));
        patternMap.put(2131755318, this.toPulseString("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0314"));
        patternMap.put(2131755320, this.toPulseString("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033B"));
        patternMap.put(2131755321, this.toPulseString("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));
        patternMap.put(2131755322, this.toPulseString("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EA"));
        patternMap.put(2131755323, this.toPulseString("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));

        // irManager is only created on KitKat and later. The irda path is only set up below KitKat
        // when the vendor irda service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) {
            // The null check on the irda service in the condition above keeps initIrda from
            // calling getClass on null.
            this.initIrda();
            // Replaces the feature result, so IR support now depends only on whether the
            // write_irsend lookup succeeded.
            hasIrSupport = writeIrsendMethod != null;
        }
        return rootView;
    }
}
