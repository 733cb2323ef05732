/*
 * Edits a chat widget's texts. onCreate takes the AppWidget from the intent and fills four fields
 * from its feature and its other-chat row. The save button writes them back, redraws the widget
 * through FrameWorkWidget and closes the screen. Nothing is saved if the screen is left any other
 * way.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * A small dialog where the chat widget's two nicks and two contents are edited. The widget comes
 * in the "AW_PROVIDER_WIDGET_DATA" extra; saving stores both bubbles and redraws the widget.
 */
public class ChatSettingsActivity extends AppCompatActivity {

    private AppWidget widget;
    private EditText etNick;
    private EditText etContent;
    private EditText etOtherNick;
    private EditText etOtherContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings);
        // The widget is read from the extra, not from the database, so the fields start with what
        // the sender passed.
        widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        etNick = findViewById(R.id.et_chat_nick);
        etContent = findViewById(R.id.et_chat_content);
        etOtherNick = findViewById(R.id.et_other_nick);
        etOtherContent = findViewById(R.id.et_other_content);

        final WidgetFeature feature = widget.getWidgetFeature();
        final LeftChatData otherChatData = feature.getOtherChatData();
        // The own bubble's texts come from the feature itself, the other bubble's from its
        // LeftChatData.
        etNick.setText(feature.getNick());
        etContent.setText(feature.getChatContent());
        etOtherNick.setText(otherChatData.getNick());
        etOtherContent.setText(otherChatData.getContent());

        findViewById(R.id.btn_chat_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other-chat row is saved first: the feature stores its id.
                otherChatData.setNick(etOtherNick.getText().toString());
                otherChatData.setContent(etOtherContent.getText().toString());
                otherChatData.save();
                feature.setNick(etNick.getText().toString());
                feature.setChatContent(etContent.getText().toString());
                feature.save();
                // The redraw comes after both saves and uses the same widget object, whose feature
                // now holds the new texts.
                FrameWorkWidget.updateWidget(ChatSettingsActivity.this, widget);
                finish();
            }
        });
    }
}
