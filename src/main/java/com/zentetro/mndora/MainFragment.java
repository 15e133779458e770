/*
 * Builds one picture from a typed name by joining one drawable per letter, then hands it to a
 * preview screen. The done button's listener checks the text and looks up each letter's drawable
 * from the letter plus the style number passed in the fragment arguments. It joins the letters
 * left to right with the combine method for that count, pads the strip to a white square and
 * resizes it to 1000 by 1000. nextStep writes the result to a private file and starts
 * PreviewActivity, after an interstitial ad when one is ready. The ad is created and loaded in
 * onCreateView, ahead of any button press.
 */
package com.zentetro.mndora;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Keeps the last composed bitmap and the interstitial ad between clicks. All the work runs on the
 * main thread inside the click listener: decoding up to fourteen drawables, the per-letter
 * scaling, the strip, the square and the final resize. A long name therefore allocates several
 * full-size bitmaps in one pass.
 */
public class MainFragment extends Fragment {


    /**
     * Root view inflated in onCreateView and returned to the framework; the listener and lookups
     * below find their widgets through it.
     */
    View view;
    /**
     * Text field read when the done button is pressed, both for the letter lookup and for the
     * "name" extra sent to the preview.
     */
    EditText name_et;
    /**
     * Taken from the inflated view. Resources, toasts, the progress dialog, the ad object and file
     * output all go through it, so every method here that uses it needs onCreateView to have run
     * first.
     */
    Context context;
    Button done_btn, save_btn;
    /**
     * Style number read from the "p" argument. It is appended to every letter to form a drawable
     * name, so one press uses one style for all its letters.
     */
    int position;
    Uri URI;
    ImageView preview_iv;

    /**
     * Last 1000 by 1000 composite, stored by the done button right after nextStep returns. It
     * stays null until the first name of two to fourteen letters has been processed.
     */
    Bitmap mBitmap;

    String ImagePath;

    /**
     * Returns the composite stored by the last successful press, or null if no name has been
     * accepted yet.
     */
    public Bitmap getmBitmap() {
        return mBitmap;
    }

    /**
     * Replaces the stored composite reference. Each length case in the click listener calls it
     * once, right after nextStep.
     */
    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    /**
     * Interstitial ad created once per view creation. After each close, the listener set in
     * nextStep requests a new ad on the same object, so a later press can show another one.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Inflates the layout, reads the style argument, prepares the interstitial and wires the done
     * button. Everything that happens after a press lives in the listener registered here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.main_fragment_layout, container, false);
        // Context is set here, before createNewIntAd runs, because the ad constructor takes this
        // context.
        context = view.getContext();

        // Requires the fragment to be created with an arguments Bundle. Bundle.getInt returns 0
        // when the "p" key is absent, so drawable names would then end in 0.
        position = getArguments().getInt("p");
        // The done button is the only control given a listener in this method.
        done_btn = view.findViewById(R.id.done_btn);
        name_et = view.findViewById(R.id.name_et);

        // The order matters: createNewIntAd needs context from the line above, and loadIntAd
        // dereferences mInterstitialAd, so the ad must be assigned before the load call.
        mInterstitialAd = createNewIntAd();


        // Starts an asynchronous ad request. nextStep checks isLoaded, so a press made before
        // loading finishes goes straight to the preview without an ad.
        loadIntAd();
        name_et.getText().toString().trim().toLowerCase();


        // Per press, the listener normalises the text, rejects anything that is not letters, then
        // picks a branch by letter count: one letter and more than fourteen give messages, and two
        // to fourteen letters build and send a composite.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowercasing with Locale.ROOT keeps the drawable names the same on every device
                // language. Trimming drops only outer whitespace, so "  Ana " becomes "ana", while
                // an inner space is kept and fails the check below.
                String f = name_et.getText().toString().trim().toLowerCase(Locale.ROOT);
                // One or more ASCII letters. Digits, spaces, punctuation and accented letters make
                // the whole input fail.
                String regex = "[a-zA-Z]+";

                // String.matches tests the whole string, not a substring. Input such as "ana2" or
                // "ana b" goes to the else branch and shows the error4 message.
                if (f.matches(regex)) {

                    // each letter maps to a drawable named letter + position
                    switch (f.length()) {

                        case 0:
                            Toast.makeText(context, R.string.error1, Toast.LENGTH_SHORT).show();
                            break;
                        // A single letter is refused with the error2 message. The shortest name
                        // turned into a picture has two letters.
                        case 1:
                            Toast.makeText(context, context.getResources().getString(R.string.error2), Toast.LENGTH_SHORT).show();
                            break;
                        // Two letters are joined at their decoded size with no pre-scaling.
                        // Example: two 300 by 400 images give a 600 by 400 strip, which is squared
                        // to 600 by 600 with 100 pixel white bands above and below, then stretched
                        // to 1000 by 1000.
                        case 2: {
                            // Each character becomes a one-letter string so it can be concatenated
                            // with the style number to form a resource name.
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            // With letter "b" and position 4 the name looked up is "b4" among the
                            // drawables of the named package. Resources.getIdentifier returns 0
                            // when no drawable of that name exists.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            // BitmapFactory.decodeResource scales drawables for the screen density
                            // by default, so the pixel sizes that reach the combine methods depend
                            // on the device.
                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            // The order is combine, then square, then scale. scaleBitmap stretches
                            // each axis to its target on its own, so squaring first keeps the
                            // letters' proportions in the 1000 by 1000 result.
                            Bitmap two_let = scaleBitmap(createSquaredBitmap(combineTwo(one, two)), 1000, 1000);
                            // nextStep receives the composite directly, writes it to a file and
                            // starts the preview. The field below is updated only after nextStep
                            // returns.
                            nextStep(two_let);

                            // Keeps the composite reachable through getmBitmap after the press has
                            // been handled.
                            setmBitmap(two_let);
                            break;
                        }
                        // Same flow as two letters, with one more drawable. The ids are looked up
                        // in a shuffled order, but each one is passed on by its variable, so
                        // letters still appear in the picture in the order typed.
                        case 3: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            // All three letters are decoded before joining; none of them is
                            // resized first.
                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            // With three 300 by 400 letters, combineThree makes a 900 by 400 strip
                            // with letters at x 0, 300 and 600. It is squared to 900 by 900 and
                            // then scaled by 1000/900.
                            Bitmap three_let = scaleBitmap(createSquaredBitmap(combineThree(one, two, three)), 1000, 1000);

                            // The composite goes to nextStep, which opens the progress dialog and
                            // then either shows the ad or starts the preview.
                            nextStep(three_let);

                            setmBitmap(three_let);

                            break;
                        }
                        // Four letters follow the same decode, combine, square and scale steps,
                        // still at decoded size.
                        case 4: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            // Ids for letters one to four are resolved from the same style number,
                            // so every letter comes from the same set of drawables.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);

                            // With four 300 by 400 letters: a 1200 by 400 strip, squared to 1200
                            // by 1200 with the strip at y 400, then scaled by about 0.833 to 1000
                            // by 1000.
                            Bitmap four_let = scaleBitmap(createSquaredBitmap(combineFour(one, two, three, four)), 1000, 1000);

                            // Hands the finished square to nextStep; the field below is updated
                            // once nextStep returns.
                            nextStep(four_let);
                            setmBitmap(four_let);
                            break;
                        }
                        // Five letters use combineFive; the rest of the flow matches the shorter
                        // names.
                        case 5: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            // Five lookups, one per character, each with the same position suffix.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            // Five 300 pixel letters give a 1500 pixel wide strip and a 1500 by
                            // 1500 square, which is shrunk by 1000/1500 to the final size.
                            Bitmap five_let = scaleBitmap(createSquaredBitmap(combineFive(one, two, three, four, five)), 1000, 1000);
                            // Same hand-off as the shorter cases: nextStep first, then the field
                            // update.
                            nextStep(five_let);
                            setmBitmap(five_let);

                            break;
                        }
                        // Six letters use combineSix with no pre-scaling.
                        case 6: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            // Six ids resolved by name; a letter without a drawable for this style
                            // gives id 0 from getIdentifier.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            // Six 300 pixel letters make an 1800 pixel strip, so the final resize
                            // shrinks the square by 1000/1800, about 0.56.
                            Bitmap six_let = scaleBitmap(createSquaredBitmap(combineSix(one, two, three, four, five, six)), 1000, 1000);
                            // The composite is written to file and passed on inside nextStep
                            // before this case stores it.
                            nextStep(six_let);

                            setmBitmap(six_let);

                            break;
                        }
                        // Seven letters go through combineSeven; this is still the path that keeps
                        // each letter at its decoded size.
                        case 7: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            // Seven drawable names, each built from one letter and the style
                            // number.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            // Seven 300 pixel letters give a 2100 pixel strip; the square is 2100
                            // by 2100 before the resize to 1000.
                            Bitmap seven_let = scaleBitmap(createSquaredBitmap(combineSeven(one, two, three, four, five, six, seven)), 1000, 1000);
                            // nextStep shows the progress dialog, writes the file and starts the
                            // preview, possibly after the ad.
                            nextStep(seven_let);
                            setmBitmap(seven_let);
                            break;
                        }
                        // Eight letters use combineEight, with the same steps as the shorter
                        // names.
                        case 8: {


                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            // Eight lookups against the same drawable set.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            // Eight 300 pixel letters make a 2400 pixel strip; after squaring, the
                            // 1000 pixel result scales it by about 0.42.
                            Bitmap eight_let = scaleBitmap(createSquaredBitmap(combineEight(one, two, three, four, five, six, seven, eight)), 1000, 1000);
                            // The composite is handed off before the field update that follows.
                            nextStep(eight_let);
                            setmBitmap(eight_let);
                            break;
                        }
                        // Nine letters use combineNine, still without resizing the letters first.
                        case 9: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            // Nine ids, one per character, all with the same position suffix.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            // Nine 300 pixel letters: a 2700 by 400 strip, a 2700 by 2700 square,
                            // then a 1000 by 1000 result.
                            Bitmap nine_let = scaleBitmap(createSquaredBitmap(combineNine(one, two, three, four, five, six, seven, eight, nine)), 1000, 1000);
                            // Same hand-off to nextStep as the other lengths.
                            nextStep(nine_let);
                            setmBitmap(nine_let);
                            break;
                        }
                        // Ten letters are the longest name joined at decoded size; from eleven
                        // letters on, each letter is shrunk first.
                        case 10: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            String lten = Character.toString(f.charAt(9));
                            // Ten drawable ids resolved by letter and style number.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltenid = context.getResources().getIdentifier(lten + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            Bitmap ten = BitmapFactory.decodeResource(context.getResources(), ltenid);
                            // Ten 300 pixel letters give a 3000 pixel strip, so the final resize
                            // divides the square by three.
                            Bitmap ten_let = scaleBitmap(createSquaredBitmap(combineTen(one, two, three, four, five, six, seven, eight, nine, ten)), 1000, 1000);
                            // The composite goes to nextStep before being stored in the field.
                            nextStep(ten_let);
                            setmBitmap(ten_let);
                            break;
                        }
                        // From eleven letters on, every letter is first resized to the size of the
                        // first letter less 250 pixels on each axis, and only then joined. This
                        // makes the strip narrower than joining the letters at decoded size.
                        case 11: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            String lten = Character.toString(f.charAt(9));
                            String leleven = Character.toString(f.charAt(10));
                            // Eleven ids, each resolved by name for the current style.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltenid = context.getResources().getIdentifier(lten + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lelevenid = context.getResources().getIdentifier(leleven + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            // The target size comes from the first decoded letter. Example: a 600
                            // by 800 first letter makes every letter 350 by 550. If the first
                            // letter is 250 pixels or smaller on either axis, the target is zero
                            // or negative and Bitmap.createBitmap inside scaleBitmap throws
                            // IllegalArgumentException.
                            Bitmap one_let = scaleBitmap(one, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            // Every later letter uses the first letter's dimensions, not its own.
                            // All pieces come out the same size, so the stride of two.getWidth()
                            // in the combine method places them edge to edge.
                            Bitmap two_let = scaleBitmap(two, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap three_let = scaleBitmap(three, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap four_let = scaleBitmap(four, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap five_let = scaleBitmap(five, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap six_let = scaleBitmap(six, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap seven_let = scaleBitmap(seven, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap eight_let = scaleBitmap(eight, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            Bitmap nine_let = scaleBitmap(nine, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap ten = BitmapFactory.decodeResource(context.getResources(), ltenid);
                            Bitmap ten_let = scaleBitmap(ten, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eleven = BitmapFactory.decodeResource(context.getResources(), lelevenid);
                            Bitmap eleven_let = scaleBitmap(eleven, one.getWidth() - 250, one.getHeight() - 250);

                            // Eleven 350 by 550 letters make a 3850 by 550 strip, a 3850 by 3850
                            // square with the strip at y 1650, and finally a 1000 by 1000 image.
                            Bitmap eleven_let2 = scaleBitmap(createSquaredBitmap(combineEleven(one_let, two_let, three_let, four_let, five_let, six_let, seven_let, eight_let, nine_let, ten_let, eleven_let)), 1000, 1000);
                            // nextStep gets the squared and scaled result, not the per-letter
                            // bitmaps.
                            nextStep(eleven_let2);
                            setmBitmap(eleven_let2);
                            break;
                        }
                        // Twelve letters: the same pre-scaling to the first letter's size less
                        // 250, then combineTwelve.
                        case 12: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            String lten = Character.toString(f.charAt(9));
                            String leleven = Character.toString(f.charAt(10));
                            String ltwelve = Character.toString(f.charAt(11));
                            // Twelve lookups, one per character.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltenid = context.getResources().getIdentifier(lten + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lelevenid = context.getResources().getIdentifier(leleven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwelveid = context.getResources().getIdentifier(ltwelve + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            // The first letter is resized with its own dimensions less 250, the
                            // same target used for every other letter in this case.
                            Bitmap one_let = scaleBitmap(one, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap two_let = scaleBitmap(two, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap three_let = scaleBitmap(three, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap four_let = scaleBitmap(four, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap five_let = scaleBitmap(five, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap six_let = scaleBitmap(six, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap seven_let = scaleBitmap(seven, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap eight_let = scaleBitmap(eight, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            Bitmap nine_let = scaleBitmap(nine, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap ten = BitmapFactory.decodeResource(context.getResources(), ltenid);
                            Bitmap ten_let = scaleBitmap(ten, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eleven = BitmapFactory.decodeResource(context.getResources(), lelevenid);
                            Bitmap eleven_let = scaleBitmap(eleven, one.getWidth() - 250, one.getHeight() - 250);

                            // The twelfth letter also uses the first letter's dimensions, so it
                            // matches the others.
                            Bitmap twelve = BitmapFactory.decodeResource(context.getResources(), ltwelveid);
                            Bitmap twelve_let = scaleBitmap(twelve, one.getWidth() - 250, one.getHeight() - 250);


                            // Twelve 350 pixel letters make a 4200 pixel strip, squared and then
                            // scaled to 1000 by 1000.
                            Bitmap twelve_let2 = scaleBitmap(createSquaredBitmap(combineTwelve(one_let, two_let, three_let, four_let, five_let, six_let, seven_let, eight_let, nine_let, ten_let, eleven_let, twelve_let)), 1000, 1000);
                            // Same hand-off as the other lengths.
                            nextStep(twelve_let2);
                            setmBitmap(twelve_let2);
                            break;
                        }
                        // Thirteen letters use the pre-scaled path and combineThirteen.
                        case 13: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            String lten = Character.toString(f.charAt(9));
                            String leleven = Character.toString(f.charAt(10));
                            String ltwelve = Character.toString(f.charAt(11));
                            String lthirteen = Character.toString(f.charAt(12));
                            // Thirteen ids resolved from the letters and the style number.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltenid = context.getResources().getIdentifier(lten + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lelevenid = context.getResources().getIdentifier(leleven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwelveid = context.getResources().getIdentifier(ltwelve + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthirteenid = context.getResources().getIdentifier(lthirteen + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap one_let = scaleBitmap(one, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap two_let = scaleBitmap(two, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap three_let = scaleBitmap(three, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap four_let = scaleBitmap(four, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap five_let = scaleBitmap(five, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap six_let = scaleBitmap(six, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap seven_let = scaleBitmap(seven, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap eight_let = scaleBitmap(eight, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            Bitmap nine_let = scaleBitmap(nine, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap ten = BitmapFactory.decodeResource(context.getResources(), ltenid);
                            Bitmap ten_let = scaleBitmap(ten, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eleven = BitmapFactory.decodeResource(context.getResources(), lelevenid);
                            Bitmap eleven_let = scaleBitmap(eleven, one.getWidth() - 250, one.getHeight() - 250);

                            Bitmap twelve = BitmapFactory.decodeResource(context.getResources(), ltwelveid);
                            Bitmap twelve_let = scaleBitmap(twelve, one.getWidth() - 250, one.getHeight() - 250);

                            Bitmap thirteen = BitmapFactory.decodeResource(context.getResources(), lthirteenid);
                            // The last letter is resized to the same target as the first twelve,
                            // keeping the stride even.
                            Bitmap thirteen_let = scaleBitmap(thirteen, one.getWidth() - 250, one.getHeight() - 250);

                            // Thirteen 350 pixel letters make a 4550 pixel strip before squaring
                            // and the final resize.
                            Bitmap thirteen_let2 = scaleBitmap(createSquaredBitmap(combineThirteen(one_let, two_let, three_let, four_let, five_let, six_let, seven_let, eight_let, nine_let, ten_let, eleven_let, twelve_let, thirteen_let)), 1000, 1000);
                            // nextStep receives the finished square.
                            nextStep(thirteen_let2);
                            setmBitmap(thirteen_let2);
                            break;
                        }

                        // Fourteen letters is the longest name accepted, using pre-scaling and
                        // combineFourteen.
                        case 14: {
                            String lone = Character.toString(f.charAt(0));
                            String ltwo = Character.toString(f.charAt(1));
                            String lthree = Character.toString(f.charAt(2));
                            String lfour = Character.toString(f.charAt(3));
                            String lfive = Character.toString(f.charAt(4));
                            String lsix = Character.toString(f.charAt(5));
                            String lseven = Character.toString(f.charAt(6));
                            String leight = Character.toString(f.charAt(7));
                            String lnine = Character.toString(f.charAt(8));
                            String lten = Character.toString(f.charAt(9));
                            String leleven = Character.toString(f.charAt(10));
                            String ltwelve = Character.toString(f.charAt(11));
                            String lthirteen = Character.toString(f.charAt(12));
                            String lfourteen = Character.toString(f.charAt(13));
                            // Fourteen lookups, each by letter plus position.
                            int loneid = context.getResources().getIdentifier(lone + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourid = context.getResources().getIdentifier(lfour + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthreeid = context.getResources().getIdentifier(lthree + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfiveid = context.getResources().getIdentifier(lfive + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwoid = context.getResources().getIdentifier(ltwo + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsixid = context.getResources().getIdentifier(lsix + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lsevenid = context.getResources().getIdentifier(lseven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int leightid = context.getResources().getIdentifier(leight + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lnineid = context.getResources().getIdentifier(lnine + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltenid = context.getResources().getIdentifier(lten + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lelevenid = context.getResources().getIdentifier(leleven + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int ltwelveid = context.getResources().getIdentifier(ltwelve + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lthirteenid = context.getResources().getIdentifier(lthirteen + String.valueOf(position), "drawable", "com.zentetro.mndora");
                            int lfourteenid = context.getResources().getIdentifier(lfourteen + String.valueOf(position), "drawable", "com.zentetro.mndora");


                            Bitmap one = BitmapFactory.decodeResource(context.getResources(), loneid);
                            Bitmap one_let = scaleBitmap(one, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap two = BitmapFactory.decodeResource(context.getResources(), ltwoid);
                            Bitmap two_let = scaleBitmap(two, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap three = BitmapFactory.decodeResource(context.getResources(), lthreeid);
                            Bitmap three_let = scaleBitmap(three, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap four = BitmapFactory.decodeResource(context.getResources(), lfourid);
                            Bitmap four_let = scaleBitmap(four, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap five = BitmapFactory.decodeResource(context.getResources(), lfiveid);
                            Bitmap five_let = scaleBitmap(five, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap six = BitmapFactory.decodeResource(context.getResources(), lsixid);
                            Bitmap six_let = scaleBitmap(six, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap seven = BitmapFactory.decodeResource(context.getResources(), lsevenid);
                            Bitmap seven_let = scaleBitmap(seven, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eight = BitmapFactory.decodeResource(context.getResources(), leightid);
                            Bitmap eight_let = scaleBitmap(eight, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap nine = BitmapFactory.decodeResource(context.getResources(), lnineid);
                            Bitmap nine_let = scaleBitmap(nine, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap ten = BitmapFactory.decodeResource(context.getResources(), ltenid);
                            Bitmap ten_let = scaleBitmap(ten, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap eleven = BitmapFactory.decodeResource(context.getResources(), lelevenid);
                            Bitmap eleven_let = scaleBitmap(eleven, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap twelve = BitmapFactory.decodeResource(context.getResources(), ltwelveid);
                            Bitmap twelve_let = scaleBitmap(twelve, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap thirteen = BitmapFactory.decodeResource(context.getResources(), lthirteenid);
                            Bitmap thirteen_let = scaleBitmap(thirteen, one.getWidth() - 250, one.getHeight() - 250);
                            Bitmap fourteen = BitmapFactory.decodeResource(context.getResources(), lfourteenid);
                            // Every piece shares the first letter's reduced size, as in the other
                            // pre-scaled cases.
                            Bitmap fourteen_let = scaleBitmap(fourteen, one.getWidth() - 250, one.getHeight() - 250);

                            // Fourteen 350 pixel letters give a 4900 pixel strip, which is squared
                            // to 4900 by 4900 and scaled to 1000 by 1000.
                            Bitmap fourteen_let2 = scaleBitmap(createSquaredBitmap(combineFourteen(one_let, two_let, three_let, four_let, five_let, six_let, seven_let, eight_let, nine_let, ten_let, eleven_let, twelve_let, thirteen_let, fourteen_let)), 1000, 1000);
                            // The composite goes to nextStep before being stored.
                            nextStep(fourteen_let2);
                            setmBitmap(fourteen_let2);
                            break;
                        }
                        // More than fourteen letters shows the error3 message. Nothing is drawn,
                        // no file is written and mBitmap keeps its previous value.
                        default:
                            Toast.makeText(context, R.string.error3, Toast.LENGTH_SHORT).show();

                    }
                } else
                    Toast.makeText(context, R.string.error4, Toast.LENGTH_SHORT).show();
            }
        });

        // The framework attaches this view; the fields set above stay in use by the listener and
        // by nextStep.
        return view;
    }

    /**
     * Joins two letters side by side into one transparent ARGB strip. Example: two 300 by 400
     * images give a 600 by 400 bitmap with two at x 300.
     */
    private Bitmap combineTwo(Bitmap one, Bitmap two) {
        // The strip width is the sum of both widths.
        int width = one.getWidth() + two.getWidth();
        // Only the first two images are compared. With heights 400 and 450 the strip is 450 tall,
        // and the shorter image leaves a transparent band below it.
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        // A new ARGB_8888 bitmap starts fully transparent. Areas no letter covers stay transparent
        // until createSquaredBitmap draws the strip over white.
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The canvas draws straight into the new bitmap's pixels.
        Canvas canvas = new Canvas(combined);
        // A null paint draws the source at its pixel size, with no filtering or alpha change.
        canvas.drawBitmap(one, 0, 0, null);
        // The x offset is two's own width, which lines up exactly against one only when both have
        // the same width.
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        return combined;
    }

    /**
     * Joins three letters left to right at a fixed stride equal to the second image's width.
     */
    private Bitmap combineThree(Bitmap one, Bitmap two, Bitmap three) {
        // The width is the sum of all three widths, so with equal widths the last letter ends
        // exactly at the right edge.
        int width = one.getWidth() + two.getWidth() + three.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        // The first letter is anchored at the origin; every later letter is placed at a multiple
        // of two's width.
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        // The third letter starts at twice two's width: with 300 pixel letters, at x 600.
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        return combined;
    }

    /**
     * Joins four letters at a stride of the second image's width.
     */
    private Bitmap combineFour(Bitmap one, Bitmap two, Bitmap three, Bitmap four) {
        // The width adds up all four widths; with equal 300 pixel letters it is 1200.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        // The fourth letter starts at three strides: x 900 for 300 pixel letters.
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        return combined;
    }

    /**
     * Joins five letters left to right using the second image's width as the step.
     */
    private Bitmap combineFive(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five) {
        // With five 300 pixel letters the strip is 1500 wide.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        // The fifth letter is placed at four strides, x 1200 with 300 pixel letters, ending at
        // 1500.
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        return combined;
    }

    /**
     * Joins six letters at a stride of the second letter's width.
     */
    private Bitmap combineSix(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six) {
        // The width is the sum of six widths, 1800 for 300 pixel letters.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        // The sixth letter starts at five strides, x 1500 with 300 pixel letters.
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        return combined;
    }

    /**
     * Joins seven letters at a fixed stride taken from the second image.
     */
    private Bitmap combineSeven(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven) {
        // Seven 300 pixel letters give a 2100 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        // The seventh letter is placed at x 1800 when each letter is 300 wide.
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        return combined;
    }

    /**
     * Joins eight letters; the height still comes only from the first two images.
     */
    private Bitmap combineEight(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight) {
        // The sum of eight widths, 2400 for 300 pixel letters.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        // The eighth letter is at seven strides, x 2100 with 300 pixel letters.
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        return combined;
    }

    /**
     * Joins nine letters left to right at a stride of the second image's width.
     */
    private Bitmap combineNine(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine) {
        // Nine 300 pixel letters give a 2700 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        // The ninth letter is at eight strides, x 2400 with 300 pixel letters.
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        return combined;
    }

    /**
     * Joins ten letters, the largest count that arrives here without being resized first.
     */
    private Bitmap combineTen(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine, Bitmap ten) {
        // Ten 300 pixel letters make a 3000 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth() + ten.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        // The tenth letter is at nine strides, x 2700 with 300 pixel letters.
        canvas.drawBitmap(ten, two.getWidth() * 9, 0, null);
        return combined;
    }

    /**
     * Joins eleven letters, which the caller has already resized to one shared size, so the fixed
     * stride lines up.
     */
    private Bitmap combineEleven(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine, Bitmap ten, Bitmap eleven) {
        // With eleven 350 pixel letters the strip is 3850 wide.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth() + ten.getWidth() + eleven.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        canvas.drawBitmap(ten, two.getWidth() * 9, 0, null);
        // The eleventh letter is at ten strides: x 3500 for 350 pixel letters, ending at 3850.
        canvas.drawBitmap(eleven, two.getWidth() * 10, 0, null);
        return combined;
    }

    /**
     * Joins twelve letters of one shared size, made so by the caller's pre-scaling.
     */
    private Bitmap combineTwelve(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine, Bitmap ten, Bitmap eleven, Bitmap twelve) {
        // Twelve 350 pixel letters make a 4200 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth() + ten.getWidth() + eleven.getWidth() + twelve.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        canvas.drawBitmap(ten, two.getWidth() * 9, 0, null);
        canvas.drawBitmap(eleven, two.getWidth() * 10, 0, null);
        // The twelfth letter is at eleven strides, x 3850 with 350 pixel letters.
        canvas.drawBitmap(twelve, two.getWidth() * 11, 0, null);
        return combined;
    }

    /**
     * Joins fourteen pre-scaled letters at a stride of the second image's width.
     */
    private Bitmap combineFourteen(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine, Bitmap ten, Bitmap eleven, Bitmap twelve, Bitmap thirteen, Bitmap fourteen) {
        // Fourteen 350 pixel letters give a 4900 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth() + ten.getWidth() + eleven.getWidth() + twelve.getWidth() + thirteen.getWidth() + fourteen.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        canvas.drawBitmap(ten, two.getWidth() * 9, 0, null);
        canvas.drawBitmap(eleven, two.getWidth() * 10, 0, null);
        canvas.drawBitmap(twelve, two.getWidth() * 11, 0, null);
        canvas.drawBitmap(thirteen, two.getWidth() * 12, 0, null);
        // The fourteenth letter starts at thirteen strides, x 4550 with 350 pixel letters, ending
        // at 4900.
        canvas.drawBitmap(fourteen, two.getWidth() * 13, 0, null);

        return combined;
    }

    /**
     * Joins thirteen pre-scaled letters in the same way as the other combine methods.
     */
    private Bitmap combineThirteen(Bitmap one, Bitmap two, Bitmap three, Bitmap four, Bitmap five, Bitmap six, Bitmap seven, Bitmap eight, Bitmap nine, Bitmap ten, Bitmap eleven, Bitmap twelve, Bitmap thirteen) {
        // Thirteen 350 pixel letters make a 4550 pixel strip.
        int width = one.getWidth() + two.getWidth() + three.getWidth() + four.getWidth() + five.getWidth() + six.getWidth() + seven.getWidth() + eight.getWidth() + nine.getWidth() + ten.getWidth() + eleven.getWidth() + twelve.getWidth() + thirteen.getWidth();
        int height = one.getHeight() > two.getHeight() ? one.getHeight() : two.getHeight(); // you may pad it with transparent color if images are not of same height
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(one, 0, 0, null);
        canvas.drawBitmap(two, two.getWidth(), 0, null);
        canvas.drawBitmap(three, two.getWidth() * 2, 0, null);
        canvas.drawBitmap(four, two.getWidth() * 3, 0, null);
        canvas.drawBitmap(five, two.getWidth() * 4, 0, null);
        canvas.drawBitmap(six, two.getWidth() * 5, 0, null);
        canvas.drawBitmap(seven, two.getWidth() * 6, 0, null);
        canvas.drawBitmap(eight, two.getWidth() * 7, 0, null);
        canvas.drawBitmap(nine, two.getWidth() * 8, 0, null);
        canvas.drawBitmap(ten, two.getWidth() * 9, 0, null);
        canvas.drawBitmap(eleven, two.getWidth() * 10, 0, null);
        canvas.drawBitmap(twelve, two.getWidth() * 11, 0, null);
        // The thirteenth letter is at twelve strides, x 4200 with 350 pixel letters.
        canvas.drawBitmap(thirteen, two.getWidth() * 12, 0, null);
        return combined;
    }

    /**
     * Pads a bitmap to a square of its longer side with a white fill and centres the source. This
     * lets the later stretch to 1000 by 1000 keep the letters' proportions.
     */
    private static Bitmap createSquaredBitmap(Bitmap srcBmp) {
        // The side is the larger dimension. Example: a 2000 by 500 strip gives a 2000 by 2000
        // square.
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        // The white fill goes down before the source is drawn, so transparent pixels in the strip
        // show white instead of staying transparent.
        canvas.drawColor(Color.WHITE);
        // Integer division centres the source, rounding down on odd gaps: a 2000 by 501 strip is
        // drawn at x 0, y 749.
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }


    /**
     * Shows a progress dialog for a fixed two seconds, writes the composite to a private file,
     * then starts PreviewActivity, either at once or when a loaded interstitial is closed.
     */
    public void nextStep(Bitmap map) {
        // The dialog is tied to the fragment's context and is not linked to any work; the runnable
        // below closes it on a timer.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(context.getResources().getString(R.string.loading));
        progress.setTitle(context.getResources().getString(R.string.wait));
        // The dialog is shown before the file write and the activity start, which both run on this
        // same thread.
        progress.show();

        // This runnable only cancels the dialog; it does not wait for the file write or the
        // activity start.
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                progress.cancel();
            }
        };

        // The no-argument Handler binds to the calling thread's Looper, here the main thread
        // because nextStep runs from the click listener.
        Handler pdCanceller = new Handler();
        // The dialog closes 2000 ms after being shown, however long the rest of this method takes.
        pdCanceller.postDelayed(progressRunnable, 2000);

        // The intent is built here but may only be used later, inside the ad close callback.
        Intent in1 = new Intent(getActivity(), PreviewActivity.class);
        // The composite is written to the private file "myImage" before the preview starts; a
        // later call overwrites the same file.
        createImageFromBitmap(map);

        // The extra carries the text as typed, not the trimmed lowercase form used for the lookup:
        // " Ana " is sent with its spaces and capital.
        in1.putExtra("name", name_et.getText().toString());
        // When no ad has finished loading, the preview starts at once and no ad request is made
        // here.
        if (mInterstitialAd.isLoaded()) {
            // showIntAd checks again for null and isLoaded before showing.
            showIntAd();
            // The listener is replaced on every loaded press. Closing the ad triggers both a fresh
            // request and the start of the preview.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // A new request is made right after the close, so the next press can find a
                    // loaded ad.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    // The preview starts only once the ad is dismissed, using the intent built
                    // above.
                    startActivity(in1);
                }
            });
        } else {
            // The path without an ad starts the preview right away, while the dialog is still on
            // screen.
            startActivity(in1);
        }

    }

    /**
     * Saves a bitmap as JPEG in the app's private storage under one fixed name. It returns that
     * name on success, or null if any step throws.
     */
    public String createImageFromBitmap(Bitmap bitmap) {
        // The name is fixed, so each call overwrites the previous image.
        String fileName = "myImage";//no .png or .jpg needed
        try {
            // The image is first compressed into memory and then written in one call.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting but still lossy. JPEG keeps no alpha, which
            // is why the composite has a white background drawn under it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // MODE_PRIVATE creates or replaces the file in the app's internal files directory.
            FileOutputStream fo = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // The whole compressed buffer is written at once, then the stream is closed on the
            // next line.
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (Exception e) {
            // Any exception, such as an I/O failure, is printed and turned into a null return.
            e.printStackTrace();
            fileName = null;
        }
        return fileName;
    }

    /**
     * Draws a bitmap into a new one of exactly the given size, stretching each axis on its own.
     * Scaling to a size that differs from the source's proportions distorts the picture, which is
     * why callers square it first.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        // The target starts transparent and has exactly the requested size; a zero or negative
        // size makes Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // The factors are target divided by source per axis: 2000 to 1000 gives 0.5, and 350 to
        // 1000 gives about 2.86.
        float scaleX = newWidth / (float) bitmapToScale.getWidth();
        float scaleY = newHeight / (float) bitmapToScale.getHeight();
        // A pivot at the origin anchors the scaled image at the top-left corner, so it fills the
        // target exactly.
        float pivotX = 0;
        float pivotY = 0;

        Matrix scaleMatrix = new Matrix();
        // setScale replaces any earlier transform on the matrix with this scale about the pivot.
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(scaledBitmap);
        // The canvas transform applies the scale to everything drawn afterwards.
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG turns on bilinear filtering, which smooths the result when letters
        // are shrunk or enlarged.
        canvas.drawBitmap(bitmapToScale, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /**
     * Creates an interstitial bound to the fragment's context, with its unit id read from string
     * resources. getString needs the fragment to be attached, which holds during onCreateView.
     */
    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        return interstitialAd;
    }

    /**
     * Shows the ad only when it exists and has finished loading; otherwise nothing happens.
     */
    private void showIntAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Requests a new ad on the existing object. The request is asynchronous, and isLoaded turns
     * true only once it completes.
     */
    private void loadIntAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
