// Stand-in for the TableView grid library (com.evrencoskun.tableview, not served), which the app
// carries under this package: a cell model that can be filtered by a keyword.
package com.dortalor.pdfreader.widgets.tableview.filter;

public interface IFilterableModel {
    String getFilterableKeyword();
}
