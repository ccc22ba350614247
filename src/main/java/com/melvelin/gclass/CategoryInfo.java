package com.melvelin.gclass;

/**
 * Plain holder of four strings, all null until set. The fields are package-private, so classes in
 * this package can read and write them without the accessors.
 */
public final class CategoryInfo
{
    String name;
    String id;
    String text;
    String summary;
        
    public CategoryInfo()
    {
    }

    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getText()
    {
        return text;
    }

    public void setText(String textString)
    {
        this.text = textString;
    }
    
    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summaryString)
    {
        this.summary = summaryString;
    }

    // The menu setters store where the existing readers look: id in name, name in id, price in
    // summary and the money flag in text.
    public void setMenuId(String menuId)
    {
        this.name = menuId;
    }

    public void setMenuName(String menuName)
    {
        this.id = menuName;
    }

    public void setMenuPrice(String menuPrice)
    {
        this.summary = menuPrice;
    }

    public void setMoneyFlag(String moneyFlag)
    {
        this.text = moneyFlag;
    }
}
