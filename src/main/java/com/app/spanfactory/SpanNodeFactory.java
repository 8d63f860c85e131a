/*
 * Builds one rendering span per call, chosen by a fixed kind. Most spans take the theme from the
 * cache manager's baseDir field, and the link span also takes its brandDir. Heading, link and
 * list-item spans read their values from the render props.
 */
package com.app.spanfactory;

import com.ralrono.cache.VideoCacheManager;
import com.app.render.NodeFactory;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.MarkwonTheme;
import com.app.config.NodeProps;
import com.app.spans.BlankLineSpan;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.BulletListItemSpan;
import com.app.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.core.spans.ThematicBreakSpan;
import com.app.common.CommonComponent;

import io.noties.markwon.core.CoreProps$ListItemType;
import io.noties.markwon.core.spans.LinkSpan;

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
                // Kinds 0 and the default both build EmphasisSpan, differing only in the flag 0
                // versus 1.
                return new EmphasisSpan((MarkwonTheme) videoCacheManager.baseDir, 0);
            case 1:
                return new BlockQuoteSpan((MarkwonTheme) videoCacheManager.baseDir);
            case 2:
                return new ThematicBreakSpan((MarkwonTheme) videoCacheManager.baseDir);
            case 3:
                // Kinds 3 and 7 build BlankLineSpan with 0 and 1 and use no theme.
                return new BlankLineSpan(0);
            case 4:
                // The heading level comes from the props and is cast to Integer.
                return new HeadingSpan((MarkwonTheme) videoCacheManager.baseDir, (Integer) NodeProps.headingLevel.get(props));
            case 5:
                return new LinkSpan((MarkwonTheme) videoCacheManager.baseDir, (String) NodeProps.linkDestination.get(props), (CommonComponent) videoCacheManager.brandDir);
            case 6:
                // A bullet item takes its nesting level from the props; any other item type is
                // rendered as numbered.
                if (CoreProps$ListItemType.BULLET == NodeProps.listItemType.get(props)) {
                    obj = new BulletListItemSpan((MarkwonTheme) videoCacheManager.baseDir, (Integer) NodeProps.bulletListItemLevel.get(props));
                } else {
                    // The number is turned into text plus a dot and a non-breaking space, so item
                    // 3 reads "3." and cannot wrap away from its content.
                    String text = String.valueOf(NodeProps.orderedListItemNumber.get(props)).concat(".\u00a0");
                    obj = new OrderedListItemSpan((MarkwonTheme) videoCacheManager.baseDir, text);
                }
                return obj;
            case 7:
                return new BlankLineSpan(1);
            default:
                return new EmphasisSpan((MarkwonTheme) videoCacheManager.baseDir, 1);
        }
    }
}
