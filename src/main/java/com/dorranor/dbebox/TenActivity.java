/*
 * Points FourActivity's screen at the grade 10 page through the inherited url and title fields.
 */
package com.dorranor.dbebox;

public class TenActivity extends FourActivity
{
	public TenActivity()
	{
		url="https://mdep.moe.edu.mm/DBEBox/1/grade/10";
		title="\u1012\u101e\u1019\u1010\u1014\u103a\u1038(G-10)";
	}
}
