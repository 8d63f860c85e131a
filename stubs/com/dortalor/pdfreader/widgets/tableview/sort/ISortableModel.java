// Stand-in for the TableView grid library (com.evrencoskun.tableview, not served), which the app
// carries under this package: a cell model that can be sorted by its content.
package com.dortalor.pdfreader.widgets.tableview.sort;

public interface ISortableModel {
    String getId();

    Object getContent();
}
