package com.eltarix.common_base.weight

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.xml.sax.Attributes
import org.xml.sax.XMLReader
import java.util.ArrayDeque

/**
 * Handles the `<size value='15'>…</size>` tag for Html.fromHtml: the enclosed text gets that size
 * in dp. A size tag without a numeric value leaves the text as it is.
 */
class CustomerTagHandler : Html.TagHandler {

    private class OpenTag(val start: Int, val sizeDp: Int?)

    private val openTags = ArrayDeque<OpenTag>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(TAG_SIZE, ignoreCase = true)) return
        if (opening) {
            openTags.push(OpenTag(output.length, attributeOf(xmlReader, "value")?.trim()?.toIntOrNull()))
        } else {
            val open = openTags.poll() ?: return
            val size = open.sizeDp ?: return
            if (open.start < output.length) {
                output.setSpan(AbsoluteSizeSpan(size, true), open.start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Html hands custom tags over without their attributes; the attributes of the element being
     * opened are read from the parser's current element.
     */
    private fun attributeOf(xmlReader: XMLReader, name: String): String? {
        return try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement").apply { isAccessible = true }
            val element = elementField.get(xmlReader) ?: return null
            val attsField = element.javaClass.getDeclaredField("theAtts").apply { isAccessible = true }
            (attsField.get(element) as? Attributes)?.getValue(name)
        } catch (e: ReflectiveOperationException) {
            null
        }
    }

    private companion object {
        const val TAG_SIZE = "size"
    }
}
