/*
 * Checks the tag containers, which wrap their tags three to a row under line_container. rows reads
 * each row's label texts and marks any label that is not shown or has no width as hidden, so an
 * invisible tag breaks the expected lists. The first test fills a container from its labels
 * attribute and then replaces the tags with setData. The second sets a filter twice and checks
 * that only the second filter's options remain and can be checked by index.
 */
package cn.brivelin.map.widget.labelcontainer;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.brivelin.base.bean.CityConfigBean.CheckFilterGroup.CheckFilter;
import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseResourcesLabelContainerTest {

    /** The shown tags, row by row. */
    private static List<List<String>> rows(HouseResourcesLabelContainer container) {
        ViewGroup lines = container.findViewById(R.id.line_container);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            List<String> row = new ArrayList<>();
            for (int j = 0; j < line.getChildCount(); j++) {
                TextView label = line.getChildAt(j).findViewById(R.id.label);
                row.add(label.getText() + (label.isShown() && label.getWidth() > 0 ? "" : " hidden"));
            }
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void showsTheTagsThreeToARow() {
        ControlScreen screen = ControlScreen.open();
        HouseResourcesLabelContainer container = screen.show(new HouseResourcesLabelContainer(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.labels, "近地铁,精装修,随时看房,押一付一").build()), -1, -2);
        assertEquals(List.of(List.of("近地铁", "精装修", "随时看房"), List.of("押一付一")), rows(container));

        // New tags take the place of the old.
        container.setData("features", List.of("独立卫生间", "有阳台", "可做饭", "免中介费", "南北通透"));
        // pass(0) lets the queued re-layout run before the rows are read.
        ControlScreen.pass(0);
        assertEquals(List.of(List.of("独立卫生间", "有阳台", "可做饭"), List.of("免中介费", "南北通透")), rows(container));
    }

    private static CheckFilter filter(String name, String... options) {
        CheckFilter filter = new CheckFilter();
        filter.name = name;
        filter.options = new ArrayList<>();
        for (String option : options) {
            CheckFilter.CheckFilterItem item = new CheckFilter.CheckFilterItem();
            item.name = option;
            filter.options.add(item);
        }
        return filter;
    }

    @Test
    public void filterLabelsAreReplacedWhenTheFilterIsSetAgain() {
        ControlScreen screen = ControlScreen.open();
        LabelContainer container = screen.show(new LabelContainer(screen), -1, -2);
        container.setData(filter("户型", "不限", "一居", "二居", "三居"));
        container.setData(filter("方式", "整租", "合租"));
        ControlScreen.pass(0);
        // Only the second filter's two options remain, and they fit on a single row.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.line_container)).getChildCount());
        // Index 1 is the second option, so indexes count from 0 over the current options.
        container.setSingleButtonChecked(1);
        assertEquals("合租", container.getSingleCheckedText());
    }
}
