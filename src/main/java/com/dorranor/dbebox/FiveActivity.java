/*
 * Points FourActivity's screen at the grade 5 page through the inherited url and title fields.
 */
package com.dorranor.dbebox;

public class FiveActivity extends FourActivity
{
	public FiveActivity()
	{
		url="https://mdep.moe.edu.mm/DBEBox/1/grade/5";
		title="\u1015\u1009\u1039\u1005\u1019\u1010\u1014\u103a\u1038(G-5)";
	}
}
