/*
 * Lets the user choose which kind of quiz to add. onCreate picks the label and description texts
 * from the stored language setting and writes them into the title, the two radio buttons and the
 * description view. It hands this activity to the back, next and radio listener objects, and
 * passes null to saveQuizList as the stored quiz list. The static instance and visible fields let
 * other classes reach the screen; closeActivity finishes whichever instance onCreate last stored,
 * so onCreate must have run first.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.quiz.AddQuizSelectionCheckListener;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.CheckedChangeHandler;
import app.callbacks2.ClickDispatcher3;
import app.prefs.PreferenceStore;

public class AddQuizSelectionActivity extends AppCompatActivity {
	/**
	 * Description texts for the two options, set in the language branch below; only
	 * createDescription is written to a view in this class.
	 */
	public String createDescription;
	public String openDescription;
	public boolean firstRun = true;
	public RadioButton openRadio, specificRadio;
	public RelativeLayout nextButton;
	public RadioGroup optionGroup;
	/**
	 * Static flag: onStart, onResume and onPause set it to true, and only onDestroy sets it to
	 * false.
	 */
	public static boolean visible;
	/**
	 * Most recently created activity; closeActivity and the saveQuizList call at the end of
	 * onCreate read it.
	 */
	public static AddQuizSelectionActivity instance;
	public final PreferenceStore prefs = PreferenceStore.getInstance();
	public String openLabel, specificLabel, liveLabel;

	@Override
	public final void onDestroy() {
		visible = false;
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		visible = true;
		super.onPause();
	}

	@Override
	public final void onResume() {
		visible = true;
		super.onResume();
	}

	@Override
	public final void onStart() {
		visible = true;
		super.onStart();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_quiz_selection);
		// Stored before any listener is wired, so code reaching the static instance during setup
		// already sees this activity.
		instance = this;

		nextButton = findViewById(R.id.relNxt);
		openRadio = findViewById(R.id.rdOpen);
		optionGroup = findViewById(R.id.rdGrp);
		// the option group is only shown for one specific registered phone number
		optionGroup.setVisibility(
				prefs.getOtpPhone(getApplicationContext())
						.equalsIgnoreCase("5550100000")? View.VISIBLE :View.GONE
		);
		specificRadio = findViewById(R.id.rdSpecific);
		RelativeLayout goBack = findViewById(R.id.relBack);


		goBack.setOnClickListener(new ClickDispatcher3(12, this));

		// Language 1 fills Gujarati strings, 3 English and 2 Hindi; for any other value every
		// label and description stays null, and the setText calls below then show empty text.
		if (prefs.getLanguage(getApplicationContext()) == 1) {
			openLabel = "ઓપન ક્વિઝ પ્રશ્નોતરી";
			specificLabel = "સંપૂર્ણ ક્વિઝ પ્રશ્નોતરી";
			liveLabel = "લાઈવ ક્વિઝ / ગેમ";

			openDescription = "અહીં તમે એવા પ્રકારના પ્રશ્નો તેના વિકલ્પ સાથે પોસ્ટ કરી શકો છે જે તમામ પ્રકારના લોકોને ક્યાંક ને ક્યાંક તમને જ્ઞાનની વૃદ્ધિમાં મદદરૂપ થવા ઉપરાંત તેમના વ્યક્તિત્વવિકાસમાં મદદરૂપ થઇ શકે છે.\n" +
					"અહીં પોસ્ટ કરવામાં આવતા પ્રશ્નો રોજ રમવામાં આવતી ડેઇલી ઓપન ચેલેન્જની યાદીમાં સમાવેશ કરવામાં આવશે જેનો ગમે તે દિવસે કમ્પ્યુટર દ્વારા તેની રીતે પસંદ કરીને લાઈવ ક્વિઝમાં પૂછી શકાય છે.";
			createDescription =
					"અહી તમે તમારી સંપૂર્ણ ક્વિઝ રમાડી શકો છો. \n" +
							"ક્વિઝ સબંધિત કેટલીક મહત્વની જાણકારી ઉમેર્યા બાદ, \n" +
							"પ્રશ્નોની ગુણવતાની ચકાસણી કર્યા બાદ જ તેમને લાઈવ રમાડી શકાશે.";

		} else if (prefs.getLanguage(getApplicationContext()) == 3) {
			openLabel = "Open Quiz";
			liveLabel = "Live Quiz/Game";
			specificLabel = "Specific Quiz";

			createDescription = "Here you can create your full quiz to make play.\n" +
                    "After adding some important information related to the quiz, \n" +
                    "Quality verification is also subject to post your question and quiz Live.";

			openDescription = "Here you can post such questions with its option that can help all kinds of people somewhere in their growth of knowledge as well as in their personality development.\n" +
                    "The questions posted here will be included in the list of Daily Open Challenges played on a daily basis which can be asked in a live quiz by selecting it rendomly by computer any day.";

		} else if (prefs.getLanguage(getApplicationContext()) == 2) {
			openLabel = "ओपन क्विज़ प्रश्नोंतरी";
			specificLabel = "सम्पूर्ण क्विज़ प्रश्नोंतरी";
			liveLabel = "लाईव क्विज / गेम";

			createDescription = "यहां आप अपना पूरा क्विज बना सकते हैं।\n" +
					"क्विज़ से संबंधित कुछ महत्वपूर्ण जानकारी जोड़ने के बाद, \n" +
					"प्रश्नों और क्विज की गुणवत्ता को देखकर ही उसको लोगो के सामने लाइव रखा जाएगा।";

			openDescription = "यहाँ आप इसके विकल्प के साथ ऐसे प्रश्न पोस्ट कर सकते हैं जो ज्ञान के विकास में और साथ ही साथ उनके व्यक्तित्व विकास में कहीं न कहीं सभी प्रकार के लोगों की मदद कर सकते हैं।\n" +
					"यहां पोस्ट किए गए प्रश्नों को दैनिक खेले जाने वाले दैनिक ओपन चैलेंज की सूची में शामिल किया जाएगा, जिसे किसी भी दिन कंप्यूटर के माध्यम से अपने आप दिन चुनकर कोई भी दिन कि लाइव क्विज में पूछा जा सकता है।";

		}

		TextView quizTitle = findViewById(R.id.txtTitleTop);
		// The screen title always shows the live quiz label, not the label of the selected option.
		quizTitle.setText(liveLabel);
		openRadio.setText(openLabel);
		specificRadio.setText(specificLabel);
		TextView lable = findViewById(R.id.txtLable);
		// The description view starts with the full-quiz text, even though neither radio button is
		// checked in code here.
		lable.setText(createDescription);
		// The two radio buttons use different listener classes; the open button's handler also
		// gets the value 1.
		specificRadio.setOnCheckedChangeListener(new AddQuizSelectionCheckListener(this));
		openRadio.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
		// Runs on every creation, so a quiz list saved in an earlier visit is replaced with null
		// before the user moves on.
		app.callbacks.PreferenceStore.saveQuizList(instance, null);
		nextButton.setOnClickListener(new ActionClickListener2(19, this));
	}

	/**
	 * Static so other classes can close this screen without holding a reference; if no onCreate
	 * has run, instance is null and the call throws NullPointerException.
	 */
	public static void closeActivity() {
		instance.finish();

	}

}
