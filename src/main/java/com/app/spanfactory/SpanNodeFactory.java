package com.app.spanfactory;

import com.ralrono.cache.VideoCacheManager;
import com.app.render.NodeFactory;
import com.app.render.RenderProps;
import com.app.config.MarkwonConfiguration;
import com.app.config.NodeProps;
import com.app.spans.BlankLineSpan;
import com.app.spans.BlockQuoteSpan;
import com.app.spans.BulletListItemSpan;
import com.app.spans.EmphasisSpan;
import com.app.spans.HeadingSpan;
import com.app.spans.OrderedListItemSpan;
import com.app.spans.ThematicBreakSpan;
import com.app.common.CommonComponent;

import io.noties.markwon.core.CoreProps$ListItemType;
import io.noties.markwon.core.spans.LinkSpan;

/**
 * Builds one span type per instance, chosen by kind; any kind outside 0 to 7 falls back to
 * EmphasisSpan with flag 1.
 */
public final class SpanNodeFactory implements NodeFactory {
    // Selects which span this factory creates.
    public final int kind;

    public SpanNodeFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(VideoCacheManager videoCacheManager, RenderProps props) {
        Object obj;
        switch (this.kind) {
            case 0:
                return new EmphasisSpan((MarkwonConfiguration) videoCacheManager.baseDir, 0);
            case 1:
                return new BlockQuoteSpan((MarkwonConfiguration) videoCacheManager.baseDir);
            case 2:
                return new ThematicBreakSpan((MarkwonConfiguration) videoCacheManager.baseDir);
            case 3:
                return new BlankLineSpan(0);
            case 4:
                return new HeadingSpan((MarkwonConfiguration) videoCacheManager.baseDir, (Integer) NodeProps.headingLevel.get(props));
            case 5:
                return new LinkSpan((MarkwonConfiguration) videoCacheManager.baseDir, (String) NodeProps.linkDestination.get(props), (CommonComponent) videoCacheManager.brandDir);
            case 6:
                // Anything other than BULLET, including a missing type, takes the ordered branch.
                if (CoreProps$ListItemType.BULLET == NodeProps.listItemType.get(props)) {
                    obj = new BulletListItemSpan((MarkwonConfiguration) videoCacheManager.baseDir, (Integer) NodeProps.bulletListItemLevel.get(props));
                } else {
                    // For item number 3 the marker is "3." followed by a non-breaking space, so it
                    // stays attached to the item text.
                    String text = String.valueOf(NodeProps.orderedListItemNumber.get(props)).concat(".\u00a0");
                    obj = new OrderedListItemSpan((MarkwonConfiguration) videoCacheManager.baseDir, text);
                }
                return obj;
            case 7:
                return new BlankLineSpan(1);
            default:
                return new EmphasisSpan((MarkwonConfiguration) videoCacheManager.baseDir, 1);
        }
    }
}
