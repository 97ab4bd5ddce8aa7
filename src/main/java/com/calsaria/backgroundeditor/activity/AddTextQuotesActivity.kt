/*
 * Shows the status text from the starting intent, rendered from HTML, and repaints the text view's
 * background from one onColorChanged that serves the swatches, the picker listener and an optional
 * starting colour.
 */
package com.calsaria.backgroundeditor.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calsaria.backgroundeditor.uz.shift.colorpicker.OnColorChangedListener
import com.tallavik.gujaratistatus.R

/**
 * The editor: shows the handed-over status text on a coloured background; a row of colours below
 * it picks another background.
 */
class AddTextQuotesActivity : AppCompatActivity(), OnColorChangedListener {
    private lateinit var quoteText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_text_quotes)
        quoteText = findViewById(R.id.quote_text)
        // A missing quote_edit extra becomes an empty string, so the view shows no text rather
        // than failing.
        quoteText.text = Html.fromHtml(intent.getStringExtra("quote_edit").orEmpty(), Html.FROM_HTML_MODE_COMPACT)
        if (intent.getStringExtra("profile") == "color") {
            // This only runs when profile is color, and background must then hold a string
            // Color.parseColor accepts, such as #FF0000.
            onColorChanged(Color.parseColor(intent.getStringExtra("background")))
        }
        val colorPicker: LinearLayout = findViewById(R.id.color_picker)
        for (color in resources.getIntArray(R.array.mycolors)) {
            val swatch = View(this)
            swatch.setBackgroundColor(color)
            swatch.setOnClickListener { onColorChanged(color) }
            // Zero width with weight 1 splits the row evenly, so with 5 colours each swatch gets a
            // fifth of the width.
            colorPicker.addView(swatch, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override fun onColorChanged(color: Int) {
        quoteText.setBackgroundColor(color)
    }
}
