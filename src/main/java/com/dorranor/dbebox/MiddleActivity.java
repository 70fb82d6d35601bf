/*
 * Reuses FourActivity's screen for the base DBEBox page, which has no grade segment, by setting
 * the inherited url and title fields.
 */
package com.dorranor.dbebox;

public class MiddleActivity extends FourActivity
{
	public MiddleActivity()
	{
		url="https://mdep.moe.edu.mm/DBEBox/1";
		title="\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1021\u101c\u101a\u103a\u1010\u1014\u103a\u1038";
	}
}
